/*
 * Collects a product request form (name, client id, phone, email and, when the product option is
 * on, a card type), checks each field as the user moves through it, and hands a finished request
 * to the host activity. onCreate reads the arguments: the product id, the card types offered in a
 * picker dialog, the previous screen title and whether the card type field is used. Each field is
 * checked on the keyboard's next action and again when it loses focus, and an error is shown or
 * cleared on its layout. submitRequest runs the checks again in a fixed order and stops at the
 * first failure. On success it passes a ProductRequest and an InsertEventRequest to the
 * ProductRequestListener, which is set in onAttach and cleared in onDetach.
 */
package com.bs.ecommerce.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import app.ui.BaseFragment;

import com.bs.ecommerce.MyApplication;
import com.bs.ecommerce.model.CardType;
import com.bs.ecommerce.model.InsertEventRequest;
import com.bs.ecommerce.model.ProductRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pfcti.clubpromerica.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import preferences.PreferenceStore;

import ui.adapters.CardTypeAdapter;

import listeners.ProductRequestListener;

public class ProductRequestFragment extends BaseFragment {
    /**
     * Fetched in onCreateView and read in submitRequest for the login flag and the customer id.
     */
    public PreferenceStore preferenceStore;
    public ProductRequestListener productRequestListener;
    public Unbinder unbinder;
    @BindView(R.id.et_name)
    public TextInputEditText etName;
    @BindView(R.id.til_name)
    public TextInputLayout tilName;
    @BindView(R.id.et_phone)
    public TextInputEditText etPhone;
    @BindView(R.id.til_phone)
    public TextInputLayout tilPhone;
    @BindView(R.id.et_card_type)
    public TextInputEditText etCardType;
    @BindView(R.id.til_client_id)
    public TextInputLayout tilClientId;
    @BindView(R.id.et_client_id)
    public TextInputEditText etClientId;
    @BindView(R.id.et_email)
    public TextInputEditText etEmail;
    @BindView(R.id.til_email)
    public TextInputLayout tilEmail;
    @BindView(R.id.til_card_type)
    public TextInputLayout tilCardType;
    /**
     * Stays 0 when no arguments are given, and is sent both in the request and twice as a string
     * in the event.
     */
    public long productId;
    /**
     * Options for the card type dialog; the tapped row's index picks the name written into
     * etCardType.
     */
    public List<CardType> cardTypes = new ArrayList<>();
    /**
     * When true, the card type field is shown and required, is sent in the request, and the picker
     * opens on the client id's next action.
     */
    public boolean useProduct;
    /**
     * Keeps "" unless the "previous_title" argument is present, and is sent in the event.
     */
    public String previousTitle = "";

    @NonNull
    public final String getClientId() {
        return etClientId.getText().toString();
    }

    public final String getEmail() {
        return etEmail.getText().toString();
    }

    public final String getName() {
        return etName.getText().toString();
    }

    /**
     * Removes "+", "." and spaces, then separators such as dashes and parentheses. For example,
     * "+505 8888.1234" becomes "50588881234", which is 11 characters, and "8888-1234" "88881234".
     */
    public final String getPhone() {
        String phone = etPhone.getText().toString().replace("+", "").replace(".", "").replace(" ", "").trim();
        phone = PhoneNumberUtils.stripSeparators(phone);

        return phone;
    }

    @OnEditorAction(R.id.et_client_id)
    public boolean onClientIdEditorAction(TextView v, int actionId, KeyEvent event) {
        if (isEnterKey(actionId)) {
            if (useProduct) {
                showCardTypeDialog();
            }

            if (!isValidClientId(getClientId())) {
                tilClientId.setError(getString(R.string.product_req_client_id_error));

                return true;
            } else {
                tilClientId.setError(null);
            }
        }
        return false;
    }

    public final boolean isValidClientId(@NonNull String clientId) {
        // The text is not trimmed, so a client id of spaces only counts as valid, as long as it
        // has 1 to 50 characters.
        return clientId.length() > 0 && clientId.length() <= 50;
    }

    public final boolean isValidEmail(String target) {
        // Null or empty input fails before the pattern is tried.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public final boolean isValidName(@NonNull String name) {
        // Accepts 1 to 100 characters inclusive, untrimmed.
        return name.length() > 0 && name.length() <= 100;
    }

    public final boolean isValidGlobalPhone(@NonNull String phone) {
        // A leading "0" fails at once. For example, "088881234" is rejected here, while
        // "50588881234" goes on to PhoneNumberUtils.isGlobalPhoneNumber.
        if (phone.startsWith("0")) {
            return false;
        } else {
            return PhoneNumberUtils.isGlobalPhoneNumber(phone);
        }
    }

    /**
     * Valid numbers are 8 to 15 characters inclusive, counted after getPhone has removed "+", ".",
     * spaces and separators.
     */
    public final boolean isValidPhoneLength(@NonNull String phone) {
        // For example, "8888123" has 7 characters and fails, while "88881234" has 8 and passes.
        return phone.length() >= 8 && phone.length() <= 15;
    }

    @OnClick(R.id.et_card_type)
    public void onCardTypeClick() {
        showCardTypeDialog();
    }

    /**
     * Builds a non-cancelable list dialog from cardTypes. Picking a row is the only way to close
     * it; the pick fills the card type field and moves focus to the phone field.
     */
    public final void showCardTypeDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setAdapter(new CardTypeAdapter(getContext(), R.layout.simple_item, cardTypes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                // An empty list yields an empty name instead of indexing into the list.
                String cardTypeName = cardTypes.isEmpty() ? "" : cardTypes.get(i).getName();
                etCardType.setText(cardTypeName);
                etPhone.requestFocus();
            }
        });
        builder.setTitle(R.string.product_req_card_type_title);
        builder.setCancelable(false);

        builder.create();
        builder.show();
    }

    @OnFocusChange(R.id.et_card_type)
    public void onCardTypeFocusChanged(boolean hasFocus) {
        // Tapping the field and giving it focus both open the picker, so a single tap can fire
        // both handlers.
        if (hasFocus) {
            showCardTypeDialog();
        }
    }

    @OnFocusChange(R.id.et_client_id)
    public void onClientIdFocusChanged(boolean hasFocus) {
        // Checks only when focus leaves the field, not while the user is still typing.
        if (hasFocus) return;
        if (!isValidClientId(getClientId())) {
            tilClientId.setError(getString(R.string.product_req_client_id_error));
        } else {
            tilClientId.setError(null);
        }
    }

    @OnEditorAction(R.id.et_email)
    public boolean onEmailEditorAction(TextView v, int actionId, KeyEvent event) {
        // Unlike the other fields, email also accepts IME_ACTION_DONE, and a valid email on either
        // action submits the whole form.
        if (isEnterKey(actionId) ||
                actionId == EditorInfo.IME_ACTION_DONE) {
            if (!isValidEmail(getEmail())) {
                tilEmail.setError(getString(R.string.product_req_email_error));
                return true;
            } else {
                tilEmail.setError(null);

                submitRequest();
            }
        }
        return false;
    }

    @OnFocusChange(R.id.et_email)
    public void onEmailFocusChanged(boolean hasFocus) {
        if (hasFocus) return;
        if (!isValidEmail(getEmail())) {
            tilEmail.setError(getString(R.string.product_req_email_error));
        } else {
            tilEmail.setError(null);
        }
    }

    @OnEditorAction(R.id.et_name)
    public boolean onNameEditorAction(TextView v, int actionId, KeyEvent event) {
        if (isEnterKey(actionId)) {
            String name = getName();
            // An invalid name consumes the action so focus does not move on; a valid one clears
            // the error and lets focus advance.
            if (!isValidName(name)) {
                tilName.setError(getString(R.string.product_request_name_length_error));
                return true;
            } else {
                tilName.setError(null);
            }
        }
        return false;
    }

    @OnFocusChange(R.id.et_name)
    public void onNameFocusChanged(boolean hasFocus) {
        if (hasFocus) return;
        if (!isValidName(getName())) {
            tilName.setError(getString(R.string.product_request_name_length_error));
        } else {
            tilName.setError(null);
        }
    }

    @OnEditorAction(R.id.et_phone)
    public boolean onPhoneEditorAction(TextView v, int actionId, KeyEvent event) {
        if (isEnterKey(actionId)) {
            String phone = getPhone();
            // Both checks run on the cleaned number from getPhone, and either failure shows the
            // same error.
            if (isValidPhoneLength(phone) && isValidGlobalPhone(phone)) {
                tilPhone.setError(null);
            } else {
                tilPhone.setError(getString(R.string.sinpe_invalid_phone_number));
                return true;
            }
        }
        return false;
    }

    @OnFocusChange(R.id.et_phone)
    public void onPhoneFocusChanged(boolean hasFocus) {
        if (hasFocus) return;

        String phone = getPhone();
        if (isValidPhoneLength(phone) && isValidGlobalPhone(phone)) {
            tilPhone.setError(null);
        } else {
            tilPhone.setError(getString(R.string.sinpe_invalid_phone_number));
        }
    }

    @OnClick(R.id.btn_request_product)
    public void onRequestProductClick() {
        submitRequest();
    }

    public final boolean isEnterKey(int actionId) {
        // Matches only IME_ACTION_NEXT, so for most fields the keyboard's done action does not
        // trigger validation.
        return actionId == EditorInfo.IME_ACTION_NEXT;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Clears the toolbar title through the base fragment's listener before the host type is
        // checked.
        listener.setToolbarTitle("");

        if (context instanceof ProductRequestListener) {
            productRequestListener = (ProductRequestListener) context;
        } else
            throw new RuntimeException(context + " must implement ProductRequestListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, productId stays 0, cardTypes stays empty, previousTitle stays "" and
        // useProduct stays false.
        if (getArguments() != null) {
            productId = getArguments().getLong("productId");
            cardTypes = getArguments().getParcelableArrayList("cardTypes");
            previousTitle = getArguments().getString("previous_title", previousTitle);
            useProduct = getArguments().getBoolean("use_product", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_product_request, container, false);
        preferenceStore = MyApplication.appComponent.preferenceStoreProvider.get();
        // Binding must run after inflation; it fills the @BindView fields and wires the annotated
        // handlers.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so the handlers must not run past onDestroyView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        productRequestListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // GONE removes the card type field from the layout when the product option is off.
        if (useProduct) {
            tilCardType.setVisibility(View.VISIBLE);
        } else {
            tilCardType.setVisibility(View.GONE);
        }
    }

    public final void submitRequest() {
        // Checks name, then client id, then phone, then email, then card type, and sets an error
        // only on the first field that fails. For example, with a bad name and a bad email only
        // the name error appears, and errors already on other fields stay until a fully valid
        // submit clears them.
        boolean isValid = true;
        if (!isValidName(getName())) {
            tilName.setError(getString(R.string.product_request_name_length_error));
            isValid = false;
        } else if (!isValidClientId(getClientId())) {
            tilClientId.setError(getString(R.string.product_req_client_id_error));
            isValid = false;
        } else {
            String phone = getPhone();
            if (isValidPhoneLength(phone) && isValidGlobalPhone(phone)) {
                if (!isValidEmail(getEmail())) {
                    tilEmail.setError(getString(R.string.product_req_email_error));
                    isValid = false;
                } else if (useProduct && etCardType.getText().toString().length() <= 0) {
                    tilCardType.setError(getString(R.string.product_req_card_type_error));
                    isValid = false;
                }
            } else {
                tilPhone.setError(getString(R.string.sinpe_invalid_phone_number));
                isValid = false;
            }
        }
        if (!isValid) return;

        // All five errors are cleared only after every check passes, just before both requests go
        // to the host. Objects.requireNonNull below throws if the fragment has no context at that
        // point.
        tilName.setError(null);
        tilClientId.setError(null);
        tilPhone.setError(null);
        tilEmail.setError(null);
        tilCardType.setError(null);
        // Logged-in users are identified by customer id, guests by the device id
        productRequestListener.onProductRequested(new ProductRequest(productId,
                        getName(),
                        getClientId(),
                        useProduct ? etCardType.getText().toString() : null,
                        getPhone(),
                        getEmail()),
                new InsertEventRequest(preferenceStore.sharedPreferences.getBoolean("isLoggedIn", false) ? preferenceStore.sharedPreferences.getString("customerId", null) :
                        Settings.Secure.getString(Objects.requireNonNull(getContext()).getContentResolver(), Settings.Secure.ANDROID_ID),
                        String.valueOf(productId),
                        "Android",
                        previousTitle,
                        String.valueOf(productId),
                        "Request",
                        "True"));
    }
}
