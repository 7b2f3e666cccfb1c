/*
 * An activity hosting the app's fragments implements all nine calls; progress and loading each
 * come as a show and hide pair.
 */
package listeners;

/**
 * What every fragment asks of its host activity: title, progress, errors.
 */
public interface BaseFragmentListener {
    void setToolbarTitle(String title);

    void showProgress();

    void hideProgress();

    void showLoading();

    void hideLoading();

    void showErrorWithReload();

    void handleException(Exception e);

    void showToolbar();

    void applyCountrySelection(String countryName);
}
