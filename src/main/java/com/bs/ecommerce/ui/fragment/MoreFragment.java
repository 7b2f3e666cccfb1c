/*
 * Builds a screen of option cards whose clicks are forwarded to the hosting activity through
 * MoreOptionsListener. onCreate reads feature flags and a user name from the arguments.
 * onViewCreated combines them with AppInfo's auth token, payment flag and country code to decide
 * which cards show and which country flag is drawn. Views are bound in onCreateView and released
 * in onDestroyView. The binding class wires the click handlers, so each handler assumes an
 * attached host.
 */
package com.bs.ecommerce.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import config.AppInfo;

import app.ui.BaseFragment;

import listeners.MoreOptionsListener;

import app.location.KeyboardUtils;

public class MoreFragment extends BaseFragment {

    @BindView(R.id.cv_sinpe)
    public CardView cvSinpe;
    @BindView(R.id.cv_travelLogIn)
    public CardView cvLogIn;
    @BindView(R.id.cv_travelLogOut)
    public CardView cvLogOut;
    @BindView(R.id.tv_user)
    public TextView tvUser;
    @BindView(R.id.cv_pay)
    public CardView cvPay;
    @BindView(R.id.imageViewFlag)
    public ImageView imageViewFlag;
    @BindView(R.id.tv_country_flag)
    public TextView txtCountryFlag;

    public MoreOptionsListener moreOptionsListener;
    public boolean sinpeActive;
    public boolean mobileRegisterEnabled;
    public boolean localLoginEnabled;
    public String userName;
    public Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host is taken from context itself and must implement MoreOptionsListener; otherwise
        // attaching throws ClassCastException.
        if (context instanceof MoreOptionsListener)
            moreOptionsListener = (MoreOptionsListener) context;
        else
            throw new ClassCastException(context.toString()
                    + " must implement MoreOptionsListener");


        // The toolbar title is set during attach, before any view exists, through the listener
        // inherited from BaseFragment. This line relies on that field being set once
        // super.onAttach returns.
        listener.setToolbarTitle(getString(R.string.more_frag_title));
    }

    @OnClick(R.id.cv_changeCountry)
    public void onChangeCountryClick() {
        moreOptionsListener.openChangeCountry();
    }

    @OnClick(R.id.cv_contact)
    public void onContactClick() {
        moreOptionsListener.openContact();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each value is read only if the previous key exists, so the keys form a chain. For
        // example, arguments with "isSinpeActive" but no "MobileRegisterEnabled" set only
        // sinpeActive, leaving the other flags false and userName at its default. The getBoolean
        // defaults are the current field values, which are false on a new instance.
        if (getArguments() != null && getArguments().containsKey("isSinpeActive")) {
            sinpeActive = getArguments().getBoolean("isSinpeActive", sinpeActive);
            if (getArguments() != null && getArguments().containsKey("MobileRegisterEnabled")) {
                mobileRegisterEnabled = getArguments().getBoolean("MobileRegisterEnabled", mobileRegisterEnabled);
                if (getArguments() != null && getArguments().containsKey("IsLocalLoginEnabled")) {
                    localLoginEnabled = getArguments().getBoolean("IsLocalLoginEnabled", localLoginEnabled);
                    if (getArguments() != null && getArguments().containsKey("IsLocalLoginEnabled")) {
                        userName = getArguments().getString("userName", userName);
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_more_options, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // onDestroyView runs before onDetach in the fragment lifecycle. By now unbind has removed
        // the click listeners, so no handler reaches the cleared listener.
        moreOptionsListener = null;
    }

    @OnClick(R.id.cv_pay)
    public void onPayClick() {
        moreOptionsListener.openCardList();
    }

    @OnClick(R.id.cv_settings)
    public void onSettingsClick() {
        moreOptionsListener.openSettings();
    }

    @OnClick(R.id.cv_sinpe)
    public void onSinpeClick() {
        moreOptionsListener.openSinpe();
    }

    @OnClick(R.id.cv_travelLogIn)
    public void onTravelLogInClick() {
        moreOptionsListener.openTravelLogIn();
    }

    @OnClick(R.id.cv_travelLogOut)
    public void onTravelLogOutClick() {
        moreOptionsListener.openTravelLogOut();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only a non-empty name replaces the text the layout gives tvUser.
        if (userName.length() > 0) {
            tvUser.setText(userName);
        }

        // This code only ever makes the card visible. When sinpeActive is false, the card keeps
        // whatever visibility the layout gave it.
        if (sinpeActive) {
            cvSinpe.setVisibility(View.VISIBLE);
        }

        // With mobile registration off, all three account cards are GONE. With it on, an empty
        // AppInfo.authToken shows only log-in. A token shows log-out, plus the pay card when
        // AppInfo.isMobilePPCoreEnabled is true.
        if (mobileRegisterEnabled) {
            if (AppInfo.authToken.isEmpty()) {
                cvLogIn.setVisibility(View.VISIBLE);
                cvLogOut.setVisibility(View.GONE);
                cvPay.setVisibility(View.GONE);
            } else {
                cvLogIn.setVisibility(View.GONE);
                cvLogOut.setVisibility(View.VISIBLE);
                if(AppInfo.isMobilePPCoreEnabled) {
                    cvPay.setVisibility(View.VISIBLE);
                } else {
                    cvPay.setVisibility(View.GONE);
                }
            }
        } else {
            cvLogIn.setVisibility(View.GONE);
            cvLogOut.setVisibility(View.GONE);
            cvPay.setVisibility(View.GONE);
        }

        // Falls back to the "CRI" country code when none is set
        if (getResources().getBoolean(R.bool.use_emojis)) {
            // The use_emojis boolean resource chooses text or image. Emoji mode writes into
            // txtCountryFlag and leaves imageViewFlag untouched. Image mode sets the drawable and
            // hides the text view.
            txtCountryFlag.setText(KeyboardUtils.getFlagEmoji(!AppInfo.countryCode.isEmpty() ? AppInfo.countryCode : "CRI"));
        } else {
            imageViewFlag.setImageDrawable(KeyboardUtils.getFlagDrawable(getContext(), !AppInfo.countryCode.isEmpty() ? AppInfo.countryCode : "CRI"));
            txtCountryFlag.setVisibility(View.GONE);
        }
    }
}
