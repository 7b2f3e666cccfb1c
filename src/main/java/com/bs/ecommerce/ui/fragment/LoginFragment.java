/*
 * Shows the email and password login form and hands valid credentials to the hosting activity
 * through LoginListener. Each field is checked when focus leaves it and on its keyboard action,
 * and a login attempt checks both again and calls login only when both pass. The isFirstTime
 * argument shows the skip link and enables exit in onCreateView, hides the bottom menus while the
 * fragment is resumed, and stops onStop from restoring them. The other buttons forward straight to
 * the listener.
 */
package com.bs.ecommerce.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.bs.ecommerce.MyApplication;
import com.bs.ecommerce.model.LoginData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pfcti.clubpromerica.R;

import app.location.KeyboardUtils;

import app.ui.BaseFragment;

import preferences.PreferenceStore;

import listeners.LoginListener;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LoginFragment#newInstance} factory method to create an instance of this fragment.
 */
public class LoginFragment extends BaseFragment {

    @BindView(R.id.til_email)
    public TextInputLayout tilEmail;
    @BindView(R.id.til_password)
    public TextInputLayout tilPassword;
    @BindView(R.id.et_email)
    public EditText etEmail;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.txt_skip_login)
    public TextView txt_skip_login;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    public LoginListener loginListener;
    /**
     * fromHome leaves the toolbar title untouched, and fromTravel is passed through to every login
     * call.
     */
    public boolean fromHome;
    public boolean fromTravel;
    public boolean isFirstTime;
    /**
     * Fetched in onCreateView; setAuthViewsVisibility reads it, so that method needs the view to
     * have been created first.
     */
    public PreferenceStore preferences;

    /**
     * Use this factory method to create a new instance of this fragment using the provided parameters.
     *
     * @param fromTravel
     * @param fromHome
     * @return A new instance of fragment LoginFragment.
     */
    public static LoginFragment newInstance(boolean fromTravel, boolean fromHome) {
        // Delegates with isFirstTime set to false, so the skip link stays hidden and the menus are
        // restored on stop.
        return LoginFragment.newInstanceWithFlags(fromTravel, fromHome, false);
    }

    public static LoginFragment newInstanceWithFlags(boolean fromTravel, boolean fromHome, boolean isFirstTime) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFirstTime", isFirstTime);
        args.putBoolean("fromTravel", fromTravel);
        args.putBoolean("fromHome", fromHome);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The typed address is upper-cased for both validation and the LoginData sent to login, so its
     * original letter case is not kept.
     */
    public final String getEmail() {
        return etEmail.getText().toString().toUpperCase();
    }

    /**
     * Returned exactly as typed, without trimming, so a password made only of spaces passes the
     * emptiness check.
     */
    public final String getPassword() {
        return etPassword.getText().toString();
    }

    /**
     * Null or empty input fails before the pattern runs, and the pattern has to match the whole
     * string.
     */
    public final boolean isValidEmail(String target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public final boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    /**
     * Both fields are checked on every attempt, so both errors can show at once, and a passing
     * field has its error cleared. Only when neither check fails is login called, with the third
     * LoginData argument fixed to false.
     */
    public final void attemptLogin(boolean fromTravel) {
        boolean cancel = false;

        if (!isValidEmail(getEmail())) {
            tilEmail.setError(getString(R.string.invalid_login_email));
            cancel = true;
        } else
            tilEmail.setError(null);

        if (!isNotEmpty(getPassword())) {
            tilPassword.setError(getString(R.string.invalid_login_empty_pass));
            cancel = true;
        } else
            tilPassword.setError(null);

        if (!cancel) {
            LoginData loginData = new LoginData(getEmail(), getPassword(), false);
            loginListener.login(loginData, fromTravel);
        }
    }

    /**
     * Both floating buttons are anchored (true) only when the menus are being shown and at least
     * one of isTccEnabled or isBenefitsEnabled is set; hiding the menus, or both flags being
     * false, unanchors them.
     */
    public final void setAuthViewsVisibility(int visibility) {
        // requireActivity throws when the fragment is not attached, and these views are looked up
        // in the activity's layout, not in this fragment's.
        requireActivity().findViewById(R.id.bn_menu).setVisibility(visibility);
        requireActivity().findViewById(R.id.bab_menu).setVisibility(visibility);
        FloatingActionButton tcc = requireActivity().findViewById(R.id.fab_tcc);
        FloatingActionButton benefits = requireActivity().findViewById(R.id.fab_advantages);
        boolean isTccVisible = preferences.getBoolean("isTccEnabled", false);
        boolean isBenefitsVisible = preferences.getBoolean("isBenefitsEnabled", false);

        if (visibility == View.VISIBLE) {
            if (isTccVisible || isBenefitsVisible) {
                loginListener.anchorFabToAdvantages(benefits, true);
                loginListener.anchorFabToMenu(tcc, true);
            } else {
                loginListener.anchorFabToAdvantages(benefits, false);
                loginListener.anchorFabToMenu(tcc, false);
            }
        } else {
            loginListener.anchorFabToAdvantages(benefits, false);
            loginListener.anchorFabToMenu(tcc, false);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A host that does not implement LoginListener fails here with a ClassCastException that
        // names the context.
        if (context instanceof LoginListener) {
            loginListener = (LoginListener) getActivity();
        } else {
            throw new ClassCastException(context.toString() + String.format(" must implement %s", "LoginListener"));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three flags stay false.
        if (getArguments() != null) {
            fromTravel = getArguments().getBoolean("fromTravel", false);
            fromHome = getArguments().getBoolean("fromHome", false);
            isFirstTime = getArguments().getBoolean("isFirstTime", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        preferences = MyApplication.appComponent.preferencesProvider.get();
        String login_menu_title = getString(R.string.login_menu_text);
        // When the form is opened from home, the toolbar title is left as it was.
        if (listener != null && !fromHome)
            listener.setToolbarTitle(login_menu_title);
        listener.showToolbar();
        // INVISIBLE keeps the space the skip link takes up, so the rest of the form is laid out
        // the same either way.
        txt_skip_login.setVisibility(isFirstTime ? View.VISIBLE : View.INVISIBLE);

        if (isFirstTime) {
            loginListener.enableExit();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Puts back the menu title on leaving, matching what onCreateView set; this is skipped for
        // the home flow.
        String menuTitle = getString(R.string.more_frag_title);
        if (listener != null && !fromHome)
            listener.setToolbarTitle(menuTitle);
        // After this the bound view fields are null, so the validation helpers cannot run past
        // this point.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (loginListener != null) loginListener = null;
    }

    @OnEditorAction(R.id.et_email)
    public boolean onEmailEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the Next action while the email is invalid; false lets the
        // default handling continue.
        boolean handle = false;

        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (!isValidEmail(getEmail())) {
                tilEmail.setError(getString(R.string.invalid_login_email));
                handle = true;
            } else
                tilEmail.setError(null);
        }
        return handle;
    }

    @OnFocusChange(R.id.et_email)
    public void onEmailFocusChanged(boolean hasFocus) {
        // Checks only when focus leaves the field, so no errors appear while the user is still
        // typing.
        if (hasFocus) return;

        if (!isValidEmail(getEmail())) {
            tilEmail.setError(getString(R.string.invalid_login_email));
        } else {
            tilEmail.setError(null);
        }
    }

    @OnEditorAction(R.id.et_password)
    public boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handle = false;

        // Done on the password field submits the form: an empty password is flagged and the action
        // consumed, and otherwise attemptLogin runs, which checks the email again too.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!isNotEmpty(getPassword())) {
                tilPassword.setError(getString(R.string.invalid_login_empty_pass));
                handle = true;
            } else {
                tilPassword.setError(null);
                attemptLogin(fromTravel);
            }
        }

        return handle;
    }

    @OnFocusChange(R.id.et_password)
    public void onPasswordFocusChanged(boolean hasFocus) {
        if (hasFocus) return;

        if (!isNotEmpty(getPassword())) {
            tilPassword.setError(getString(R.string.invalid_login_empty_pass));
        } else {
            tilPassword.setError(null);
        }
    }

    @OnClick(R.id.btn_login)
    public void onLoginClick() {
        // The keyboard is hidden whether or not validation then passes.
        KeyboardUtils.hideKeyboard(getActivity());
        attemptLogin(fromTravel);
    }

    @OnClick(R.id.txt_skip_login)
    public void skipLoginClick() {
        loginListener.skipLogin();
    }

    @OnClick(R.id.btn_create_account)
    public void onCreateAccountClick() {
        loginListener.openCreateAccount(isFirstTime);
    }

    @OnClick(R.id.txt_forget_pass)
    public void onForgetPassClick() {
        loginListener.openForgetPassword();
    }

    @Override
    public void onResume() {
        // Runs before super.onResume; in the first-time flow the menus are hidden each time the
        // fragment resumes.
        if (isFirstTime)
            setAuthViewsVisibility(View.GONE);
        super.onResume();
    }

    @Override
    public void onStop() {
        // Outside the first-time flow the menus are shown again when the fragment stops, and the
        // floating buttons are re-anchored according to the preference flags.
        if (!isFirstTime)
            setAuthViewsVisibility(View.VISIBLE);
        super.onStop();
    }
}
