package listeners;

public interface ErrorListener {
    void reload();

    void onReload();

    void showErrorReload();
}
