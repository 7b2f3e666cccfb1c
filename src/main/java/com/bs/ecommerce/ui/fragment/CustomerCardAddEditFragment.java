/*
 * Shows a form for adding a new payment card or editing a stored one, mirrors what is typed onto a
 * card preview, checks the fields and passes the result to the host activity through
 * CardActionListener. The arguments read in onCreate choose the mode: a null cardInfo means add,
 * otherwise edit, with the number hidden and the holder name and expiry filled in. onCreateView
 * binds the views, builds the month-and-year expiry picker and plays a circular reveal from the
 * touch point. The expiry lives in expMonth and expYear, which setExpDate writes and which the
 * formatting and validation methods read. The confirm button builds a create or update request
 * from these values.
 */
package com.bs.ecommerce.ui.fragment;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import listeners.CardActionListener;
import app.location.KeyboardUtils;
import app.location.MaskTextWatcher;
import app.ui.BaseFragment;
import app.ui.DateSetListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.Unbinder;

import cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity;
import cards.pay.paycardsrecognizer.sdk.ui.ScanCardRequest;

import com.bs.ecommerce.model.CardInfo;
import com.bs.ecommerce.model.PaymentMethodCreateRequest;
import com.bs.ecommerce.model.PaymentMethodUpdateRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.pfcti.clubpromerica.R;

import android.app.DatePickerDialog;

import config.AppInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The host activity must implement CardActionListener, and onAttach fails otherwise.
 */
public class CustomerCardAddEditFragment extends BaseFragment {

    /**
     * Type code 0, which detectCardType returns when no prefix matches and which setCardTypeIcon
     * shows as a transparent image.
     */
    public static final int UNKNOWN_CARD_TYPE = 0;

    /**
     * Created anew in onCreateView for each view and dismissed in onDestroyView; a click on the
     * expiry field or the Next action on a valid holder name opens it.
     */
    public DatePickerDialog expDatePicker;

    /**
     * Card being edited, read from the "cardInfo" argument; null puts the fragment in add mode,
     * which decides the button label, which fields show and which request the confirm button
     * builds.
     */
    public CardInfo cardInfo;

    @BindView(R.id.cl_card_form)
    public ConstraintLayout clCardForm;

    @BindView(R.id.til_card_number)
    public TextInputLayout tilCardNumber;

    @BindView(R.id.et_card_number)
    public EditText etCardNumber;

    @BindView(R.id.til_card_exp_date)
    public TextInputLayout tilCardExpDate;

    @BindView(R.id.et_card_exp_date)
    public EditText etCardExpDate;

    @BindView(R.id.til_card_holder_name)
    public TextInputLayout tilCardHolderName;

    @BindView(R.id.et_card_holder_name)
    public EditText etCardHolderName;

    @BindView(R.id.ivType)
    public ImageView ivType;

    /**
     * Expiry month 1 to 12 and four-digit year; 0 means not chosen yet, which isExpDateValid
     * rejects. In edit mode they come from the stored expiry, otherwise from setExpDate.
     */
    public int expMonth = 0;
    public int expYear = 0;

    public String customerEmail;

    @BindView(R.id.bt_confirm_card)
    public Button btConfirmCard;

    /**
     * Screen point where the circular reveal starts, first taken from the "cx" and "cy" arguments,
     * then overwritten by each touch on the confirm button.
     */
    public int touchX;
    public int touchY;

    /**
     * Sent in both create and update requests as "1" or "0".
     */
    public boolean isDefaultCard;

    public int customerId;

    @BindView(R.id.tv_card_number)
    public TextView tvCardNumber;

    @BindView(R.id.tv_holder_name)
    public TextView tvHolderName;

    @BindView(R.id.tv_validity)
    public TextView tvValidity;


    @BindView(R.id.tv_skip_add_card)
    public TextView tvSkipAddCard;

    /**
     * When true in add mode, the skip link is shown so the user can go on without a card.
     */
    public boolean isFromRegister;

    /**
     * Host activity, set in onAttach and cleared in onDetach; it receives the add, update and skip
     * calls.
     */
    public CardActionListener cardListener;

    /**
     * Returning true consumes the Next action so focus stays on an invalid number; returning false
     * lets the keyboard move on.
     */
    @OnEditorAction
    public boolean onCardNumberEditorAction(TextView v, int actionId, KeyEvent key) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (!isCardNumberValid(getCardNumberText())) {
                showError(tilCardNumber, getString(R.string.card_number_required_error));
                return true;
            }

            clearError(tilCardNumber);
        }
        return false;
    }

    @OnFocusChange
    public void onCardNumberFocusChanged(boolean focused) {
        // Validates only when focus leaves the field, so no error appears while the user is still
        // typing.
        if (focused) return;

        if (!isCardNumberValid(getCardNumberText())) {
            showError(tilCardNumber, getString(R.string.card_number_required_error));
        } else {
            clearError(tilCardNumber);
        }
    }

    @OnTextChanged
    public void afterCustomerCardNumberInput(Editable s) {
        tvCardNumber.setText(getCardNumberText());
        // The type is judged only from four characters on, e.g. "5412" gives the Mastercard icon
        // through detectCardType; shorter input clears the icon and never reaches the
        // two-character substring in detectCardType.
        if (etCardNumber.length() >= 4) {
            setCardTypeIcon(detectCardType(getCardNumberText()), ivType);
        } else {
            setCardTypeIcon(UNKNOWN_CARD_TYPE, ivType);
        }
    }

    @OnEditorAction
    public boolean onHolderNameEditorAction(TextView v, int actionId, KeyEvent key) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (!isHolderNameValid(getHolderNameText())) {
                showError(tilCardHolderName, getString(R.string.card_holder_name_required_error));
                return true;
            } else {
                // A valid name leads straight to the expiry picker, and the check keeps an already
                // open dialog from being shown again.
                if (!expDatePicker.isShowing()) {
                    expDatePicker.show();
                }
            }

            clearError(tilCardHolderName);
        }
        return false;
    }

    @OnClick
    public void onCustomerCardExpDateClick() {
        expDatePicker.show();
    }

    @OnFocusChange
    public void onHolderNameFocusChanged(boolean focused) {
        if (focused) return;

        if (!isHolderNameValid(getHolderNameText())) {
            showError(tilCardHolderName, getString(R.string.card_holder_name_required_error));
        } else {
            clearError(tilCardHolderName);
        }
    }

    @OnTextChanged
    public void afterExpDateInput(Editable s) {
        tvValidity.setText(getExpDateText());
    }

    @OnTextChanged
    public void afterHolderNameInput(Editable s) {
        tvHolderName.setText(getHolderNameText());
    }

    /**
     * Short form for the preview, e.g. month 3 and year 2027 give "03/27".
     */
    public final String getExpDateText() {
        return getExpMonthText() + "/" + getExpYearText();
    }

    public final String getExpYearText() {
        // Years above 2000 lose their first two digits, e.g. 2027 becomes "27"; smaller values,
        // including the unset 0, are printed whole.
        if (expYear > 2000) {
            return Integer.toString(expYear).substring(2);
        } else {
            return Integer.toString(expYear);
        }
    }

    public final String getExpMonthText() {
        // Pads single-digit months with a zero, e.g. 3 becomes "03", and the unset 0 becomes "00".
        return (expMonth < 10) ? "0" + expMonth : Integer.toString(expMonth);
    }

    public final String getHolderNameText() {
        // The bound views are null after unbind, so callers then get an empty string instead of a
        // crash.
        if (etCardHolderName != null) {
            return etCardHolderName.getText().toString();
        } else {
            return "";
        }
    }

    public final String getCardNumberText() {
        // Same null guard as getHolderNameText, for the number field.
        if (etCardNumber != null) {
            return etCardNumber.getText().toString();
        } else {
            return "";
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails at once when the host lacks CardActionListener, because every submit and skip goes
        // through it.
        if (context instanceof CardActionListener) {
            cardListener = (CardActionListener) context;
        } else {
            throw new ClassCastException(context + " must implement CustomerCardsFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the activity once the fragment leaves it.
        cardListener = null;
    }

    @OnClick
    public void onBtConfirmCardClick() {
        KeyboardUtils.hideKeyboard(getActivity());
        if (cardInfo == null) {
            // Add mode checks the number separately so its error shows even when later checks
            // fail. The && below stops at the first false, so an invalid holder name leaves the
            // expiry unchecked and its error state unchanged.
            boolean isCardNumberValid = true;
            if (!isCardNumberValid(getCardNumberText())) {
                showError(tilCardNumber, getString(R.string.card_number_required_error));
                isCardNumberValid = false;
            } else {
                clearError(tilCardNumber);
            }

            boolean isValid = isCardNumberValid && validateHolderName() && validateExpDate();
            if (isValid) {
                // The last four characters are cut from the masked text and the full number is
                // sent with all whitespace removed, e.g. "4111 1111 1111 1234" gives "1234" and
                // "4111111111111234"; the 16-character check above guarantees there are enough.
                cardListener.addPaymentMethod(new PaymentMethodCreateRequest(AppInfo.getCountryCode(),
                        "clubpro",
                        customerEmail,
                        getHolderNameText(),
                        getCardNumberText().substring(getCardNumberText().length() - 4),
                        getCardNumberText().replaceAll("\\s", ""),
                        getExpMonthText(),
                        getExpYearText(),
                        "",
                        detectCardType(getCardNumberText()),
                        "",
                        isDefaultCard ? "1" : "0",
                        customerId
                ));
            }
        } else {
            // Edit mode has no number field, so only the name and expiry are checked, and the
            // stored last digits, hash, account type, card type and promotional code are sent back
            // unchanged.
            boolean isValid = validateHolderName() && validateExpDate();
            if (isValid) {
                cardListener.updatePaymentMethod(new PaymentMethodUpdateRequest(cardInfo.getIdAsString(),
                        AppInfo.getCountryCode(),
                        "clubpro",
                        customerEmail,
                        getHolderNameText(),
                        cardInfo.getLast4digits(),
                        cardInfo.getCardHash(),
                        getExpMonthText(),
                        getExpYearText(),
                        cardInfo.getAccountType(),
                        cardInfo.getCardType(),
                        cardInfo.getPromotionalCode(),
                        isDefaultCard ? "1" : "0",
                        customerId
                ));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fragment stays in add mode with defaults: no email, reveal from
        // 0,0, not the default card, customer id 0.
        if (getArguments() != null) {
            cardInfo = (CardInfo) getArguments().getSerializable("cardInfo");
            customerEmail = getArguments().getString("customerEmail");
            touchX = getArguments().getInt("cx");
            touchY = getArguments().getInt("cy");
            isDefaultCard = getArguments().getBoolean("defaultCard");
            customerId = getArguments().getInt("customerId");
            isFromRegister = getArguments().getBoolean("fromRegister");
        }
    }

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_card_add_edit, container, false);

        // Binding has to come before any view field is used below; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);


        int cardType;
        if (cardInfo == null) {
            // Add mode formats the typed number with the mask from resources, and the same watcher
            // instance is attached to both the field and the preview text.
            MaskTextWatcher mtw = new MaskTextWatcher(getString(R.string.card_mask_format));
            ivType.setImageResource(android.R.color.transparent);
            btConfirmCard.setText(getString(R.string.card_btn_add_label));
            etCardNumber.addTextChangedListener(mtw);
            tvCardNumber.addTextChangedListener(mtw);

            if (isFromRegister) {
                tvSkipAddCard.setVisibility(View.VISIBLE);
            } else {
                tvSkipAddCard.setVisibility(View.GONE);
            }

        } else {
            // Edit mode shows only the stored last four digits through a format string.
            tvCardNumber.setText(String.format(getString(R.string.card_last_digits_only), cardInfo.getLast4digits()));

            etCardNumber.setVisibility(View.GONE);
            // and its box with it: a box whose field is gone lays itself out again every frame
            tilCardNumber.setVisibility(View.GONE);

            tvHolderName.setText(cardInfo.getCardHolderName());
            etCardHolderName.setText(cardInfo.getCardHolderName());

            tvSkipAddCard.setVisibility(View.GONE);

            cardType = cardInfo.getCardType();
            setCardTypeIcon(cardType, ivType);

            // The stored expiry is read as month/year with a two-digit year, e.g. "08/29" gives
            // expMonth 8 and expYear 2029; the field then shows "08/2029" and the preview "08/29".
            if (cardInfo.getExpirationDate() != null) {
                String maskedExpiry = cardInfo.getExpirationDate();
                String monthText = maskedExpiry.split("/")[0];
                String yearText = maskedExpiry.split("/")[1];
                expMonth = Integer.parseInt(monthText);
                expYear = Integer.parseInt(yearText) + 2000;

                etCardExpDate.setText(getExpMonthText() + "/" + Integer.toString(expYear));
                tvValidity.setText(getExpDateText());
            }
            btConfirmCard.setText(getString(R.string.card_btn_edit_label));
        }

        // Language code used below to pick which spinner to hide.
        String locale = getResources().getConfiguration().locale.getLanguage();

        Calendar instance = Calendar.getInstance();
        // The picker opens on the stored expiry if there is one, otherwise on today; Calendar
        // months start at 0, so expMonth 8 becomes 7.
        int year = expYear > 0 ? expYear : instance.get(Calendar.YEAR);
        int month = expMonth > 0 ? expMonth - 1 : instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DAY_OF_MONTH);
        expDatePicker = new DatePickerDialog(
                getContext(), R.style.RegisterDatePickerDialogTheme,
                new DateSetListener(this),
                year, month, day);
        DatePicker datePicker = expDatePicker.getDatePicker();
        // Limits choices to the span from today to the same day fifteen years on; add moves
        // instance forward, so it must come after setMinDate.
        datePicker.setMinDate(instance.getTimeInMillis());
        instance.add(Calendar.YEAR, 15);
        datePicker.setMaxDate(instance.getTimeInMillis());
        // hide the day spinner so only month and year can be picked
        LinearLayout mSpinners = (LinearLayout) ((LinearLayout) datePicker.getChildAt(0)).getChildAt(0);
        if (locale.equals("en")) {
            mSpinners.getChildAt(1).setVisibility(View.GONE);
        } else {
            mSpinners.getChildAt(0).setVisibility(View.GONE);
        }


        String title = getString(R.string.card_title_fragment);
        // The toolbar title is set only when listener is present.
        if (listener != null)
            listener.setToolbarTitle(title);

        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                // Removed at once so the reveal plays only on the first layout pass, not on each
                // later relayout.
                v.removeOnLayoutChangeListener(this);
                // circular reveal starting from the last touch point
                final int endRadius = (int) Math.hypot(right, bottom);

                final Animator animator =
                        ViewAnimationUtils.createCircularReveal(v, touchX, touchY, 0, endRadius);

                animator.setInterpolator(new DecelerateInterpolator(2f));
                animator.setDuration(1000);
                animator.start();
            }
        });


        return view;
    }

    /**
     * Sets the message and turns the error on; clearError undoes both.
     */
    public final void showError(TextInputLayout til, String error) {
        til.setError(error);
        til.setErrorEnabled(true);
    }

    public final void clearError(TextInputLayout til) {
        til.setError(null);
        til.setErrorEnabled(false);
    }

    public final boolean validateHolderName() {
        if (!isHolderNameValid(getHolderNameText())) {
            showError(tilCardHolderName, getString(R.string.card_holder_name_required_error));
            return false;
        } else {
            clearError(tilCardHolderName);
            return true;
        }
    }

    public final boolean validateExpDate() {
        // Today's day of the month is combined with the chosen month and year, so the check asks
        // whether that day in the chosen month lies no more than a day in the past.
        if (!isExpDateValid(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), expMonth, expYear)) {
            showError(tilCardExpDate, getString(R.string.card_exp_date_required_error));
            return false;
        } else {
            clearError(tilCardExpDate);
            return true;
        }
    }

    public final boolean isHolderNameValid(String holderName) {
        // A name made only of whitespace counts as empty.
        return !TextUtils.isEmpty(holderName.replaceAll("\\s", ""));
    }

    /**
     * Checks that the given date is set and not earlier than one day before now.
     *
     * @param month 1 to 12 starts from January
     */
    public final boolean isExpDateValid(int day, int month, int year) {
        // Any zero or negative part, such as the unset expMonth 0, is rejected without parsing.
        if (day > 0 && month > 0 && year > 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("es"));
            Date expDate = null;
            try {
                // E.g. day 15, month 3, year 2027 becomes "15/3/2027" and is parsed as midnight of
                // that day; a parse failure goes to the listener and leaves expDate null, which
                // returns false.
                expDate = dateFormat.parse(String.format(new Locale("es"), "%d/%d/%d", day, month, year));
            } catch (ParseException pe) {
                listener.handleException(pe);
            }
            // Allows dates up to 86,400,000 ms (one day) before now, so a date set to today,
            // parsed at midnight, still passes later that day.
            return expDate != null && expDate.getTime() >= System.currentTimeMillis() - 24 * 60 * 60 * 1000;
        }


        return false;
    }

    public final boolean isCardNumberValid(String cardNumber) {
        // Masked input like "4111 1111 1111 1111" passes once its whitespace is removed and 16
        // characters remain; the length test counts any non-space characters, not only digits.
        String unmaskedCardNumber = cardNumber.replaceAll("\\s", "");
        return (!TextUtils.isEmpty(cardNumber) && unmaskedCardNumber.length() == 16);
    }

    @OnTouch
    public boolean onTouchCardNumber(MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right-hand drawable, in the order left, top,
        // right, bottom.
        final int DRAWABLE_RIGHT = 2;
        // On finger-up over the right drawable's width, opens the card scanner; the right drawable
        // must be set, since its bounds are read.
        if (event.getAction() == MotionEvent.ACTION_UP)
            if (event.getRawX() >= (etCardNumber.getRight() - etCardNumber.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                Context context = getContext();

                Intent intent = new Intent(context, ScanCardActivity.class);
                intent.putExtra("cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity.SCAN_CARD_REQUEST", new ScanCardRequest(
                        true, true,
                        true, false
                ));

                // Returning true consumes this touch; all other touches return false so the field
                // handles them as usual.
                startActivityForResult(intent, REQ_CAM);
                return true;
            }
        return false;
    }

    public final void setExpDate(int year, int month, int day) {
        // After unbind the layout is null and the call does nothing.
        if (tilCardExpDate != null) {
            // The values are stored even when invalid, so a later validateExpDate also fails until
            // a valid date is picked.
            expYear = year;
            expMonth = month;
            if (!isExpDateValid(day, month, year)) {
                showError(tilCardExpDate, getString(R.string.card_exp_date_required_error));
            } else {
                clearError(tilCardExpDate);

                String SEPARATOR = "/";
                // The field shows the month and four-digit year, e.g. 3 and 2027 become "03/2027",
                // and the preview follows through afterExpDateInput.
                etCardExpDate.setText(String.format(new Locale("es"), "%02d" + SEPARATOR + "%04d", month, year));
            }
        }
    }

    @OnClick
    public void onSkipCardClick() {
        cardListener.skip();
    }

    @OnTouch
    public boolean onTouchBtConfirmCard(MotionEvent event) {
        // Raw screen coordinates become the reveal origin; returning false lets the tap still
        // reach onBtConfirmCardClick.
        touchX = (int) event.getRawX();
        touchY = (int) event.getRawY();
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An open expiry picker goes with the view.
        if (expDatePicker != null) {
            expDatePicker.dismiss();
        }
        // Releases the view bindings, after which the view fields are null; the getters and
        // setExpDate check for that.
        unbinder.unbind();
    }

    /**
     * Maps the number prefix to a type code: 4 gives 1, 51 to 55 give 2, 34 or 37 give 4, 6011
     * gives 3, and anything else gives 0. Input that does not start with 4 needs at least two
     * characters for the substring.
     */
    public static int detectCardType(String cardNumber) {
        if (cardNumber.startsWith("4")) {
            return 1;
        } else {
            String mastercardBin = cardNumber.substring(0, 2);
            // The appended comma matches the pair only as a whole entry, e.g. "54" finds "54,"
            // while "45" finds nothing.
            if ("51,52,53,54,55,".contains(mastercardBin + ",")) {
                return 2;
            } else {
                if ("34,37,".contains(mastercardBin + ",")) {
                    return 4;
                } else {
                    if (cardNumber.startsWith("6011")) {
                        return 3;
                    } else {
                        return UNKNOWN_CARD_TYPE;
                    }
                }
            }
        }
    }

    public static void setCardTypeIcon(int cardType, ImageView iv) {
        // Only codes 1 and 2 have icons; 0, 3, 4 and any other code show a transparent image.
        switch (cardType) {
            case 1:
                iv.setImageResource(R.drawable.ic_visa_white);
                break;
            case 2:
                iv.setImageResource(R.drawable.ic_mastercard);
                break;
            default:
                iv.setImageResource(android.R.color.transparent);
        }
    }

    /**
     * Request code for the scanner activity started in onTouchCardNumber.
     */
    private static final int REQ_CAM = 100;
}
