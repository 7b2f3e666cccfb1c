/*
 * Seven no-argument open calls; the host decides what each one shows.
 */
package listeners;

public interface MoreOptionsListener {
    void openChangeCountry();

    void openContact();

    void openSettings();

    void openSinpe();

    void openCardList();

    void openTravelLogIn();

    void openTravelLogOut();
}
