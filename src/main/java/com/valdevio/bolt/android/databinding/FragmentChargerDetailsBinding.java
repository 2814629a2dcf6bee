/*
 * Holds typed references to the views of the charger-details layout so that callers can reach them
 * without repeated id lookups. Callers get an instance from inflate, which inflates
 * R.layout.fragment_charger_details and passes its root to bind, or by calling bind directly on a
 * view that is already inflated. bind looks up each required id in a fixed order and throws a
 * NullPointerException that names the first id it cannot find. Only after every lookup succeeds
 * does it call the private constructor, so every field of a returned instance is set. The layout
 * included under add_charger_availability_layout is wrapped in its own
 * AvailabilityUiAddChargerBinding rather than flattened into this class. All fields are final and
 * set once, so the only mutable state is inside the views themselves.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.utilities.InstantAutoComplete;

/**
 * Implements ViewBinding so that generic code can call getRoot without knowing this concrete type.
 * The public fields are the only way callers reach the views, and they cannot be reassigned.
 */
public final class FragmentChargerDetailsBinding implements ViewBinding {
    /**
     * The layout's top-level RelativeLayout, cast in bind from the view it was given. It is
     * private and exposed only through getRoot, whose return type narrows ViewBinding's View to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addAccountTitle;

    /**
     * Not a view but the binding of the layout included under
     * R.id.add_charger_availability_layout. Its own child views are reached through this object's
     * fields, never directly from this class.
     */
    @NonNull
    public final AvailabilityUiAddChargerBinding addChargerAvailabilityLayout;

    @NonNull
    public final TextView addPaymentAccount;

    /**
     * Typed only as View, so callers get no subclass methods. The element under
     * add_payment_account_divider may be of any View class without causing a ClassCastException in
     * bind.
     */
    @NonNull
    public final View addPaymentAccountDivider;

    /**
     * A ConstraintLayout Group draws nothing itself. It applies its visibility to every view it
     * references, so showing or hiding it moves those views together. A referenced view whose
     * visibility is set directly can be overridden the next time the group applies its own state.
     */
    @NonNull
    public final Group addPaymentAccountGroup;

    @NonNull
    public final LinearLayout availabilitySelectionLayout;

    @NonNull
    public final TextView bankAccount;

    @NonNull
    public final CardView bottomView;

    /**
     * Same Group behaviour as addPaymentAccountGroup. Callers should toggle the availability views
     * through this group rather than one by one, or the group may undo the change.
     */
    @NonNull
    public final Group chargerAvailabilityGroup;

    @NonNull
    public final TextView chargerAvailabilityTitle;

    /**
     * Host fees, net earning, price set and taxes each come as a title, colon and value TextView.
     * Their ids follow the form charger_details_<item>_title, _colon and _value. For example,
     * chargerDetailsTaxesValue is bound from R.id.charger_details_taxes_value.
     */
    @NonNull
    public final TextView chargerDetailsHostFeesColon;

    @NonNull
    public final TextView chargerDetailsHostFeesTitle;

    @NonNull
    public final TextView chargerDetailsHostFeesValue;

    @NonNull
    public final TextView chargerDetailsNetEarningColon;

    @NonNull
    public final TextView chargerDetailsNetEarningTitle;

    @NonNull
    public final TextView chargerDetailsNetEarningValue;

    @NonNull
    public final TextView chargerDetailsPriceSetColon;

    @NonNull
    public final TextView chargerDetailsPriceSetTitle;

    @NonNull
    public final TextView chargerDetailsPriceSetValue;

    @NonNull
    public final TextView chargerDetailsTaxesColon;

    @NonNull
    public final TextView chargerDetailsTaxesTitle;

    @NonNull
    public final TextView chargerDetailsTaxesValue;

    @NonNull
    public final TextView chargerDetailsTitle;

    /**
     * Edit, save and undo are separate MaterialButtons. This class attaches no listeners and sets
     * no enabled state, so all click handling belongs to the caller.
     */
    @NonNull
    public final MaterialButton editChargerDetails;

    @NonNull
    public final TextView energyBasedTitle;

    @NonNull
    public final TextView energyTariffDesc;

    /**
     * Free-text input. Nothing here parses or limits its content, so any numeric check on the
     * tariff must be done by whoever reads the text.
     */
    @NonNull
    public final EditText energyTariffEt;

    /**
     * Another ConstraintLayout Group. Hiding it hides every view it references, whatever their
     * individual visibility was.
     */
    @NonNull
    public final Group energyTariffSelectionGroup;

    @NonNull
    public final TextView energyTariffSubTitle;

    @NonNull
    public final TextView energyTariffTitle;

    @NonNull
    public final TextView energyTariffUnit;

    @NonNull
    public final LinearLayout energyTariffView;

    @NonNull
    public final TextView linkAccountTitle;

    /**
     * Group for the link-account views. Like the other Group fields, it controls visibility of
     * views held elsewhere in the layout and has no children of its own.
     */
    @NonNull
    public final Group linkPaymentAccountGroup;

    @NonNull
    public final TextView linkedAccount;

    @NonNull
    public final TextView linkedAccountTv;

    @NonNull
    public final TextView linkedOtherAccountTitle;

    /**
     * Group covering the payment-account views, with the same collective visibility control as the
     * other Group fields.
     */
    @NonNull
    public final Group paymentAccountGroup;

    /**
     * A LinearLayout. Callers can add or remove its children at run time, since this class reads
     * nothing from it.
     */
    @NonNull
    public final LinearLayout paymentAccountList;

    @NonNull
    public final LinearLayout paymentTypeView;

    /**
     * Free-text price input, separate from priceChargedSlider. This class does not sync the two,
     * so a caller that changes one must update the other itself.
     */
    @NonNull
    public final EditText priceChargedEt;

    @NonNull
    public final MaterialCardView priceChargedInfoCardview;

    @NonNull
    public final TextView priceChargedInfoText;

    /**
     * The max and min labels are plain TextViews with no link to priceChargedSlider here. Any
     * range shown in them is whatever text the caller sets.
     */
    @NonNull
    public final TextView priceChargedMaxValue;

    @NonNull
    public final TextView priceChargedMinValue;

    /**
     * Material Slider. Its value range, step and listeners are not touched by this class; they
     * come from the layout attributes or from caller code.
     */
    @NonNull
    public final Slider priceChargedSlider;

    @NonNull
    public final TextView priceChargedSubTitle;

    @NonNull
    public final TextView priceChargedUnit;

    @NonNull
    public final LinearLayout priceChargedView;

    /**
     * The radio buttons are bound individually, apart from the RadioGroup fields. Callers can
     * therefore read a single button's checked state or ask a group for its checked id.
     */
    @NonNull
    public final AppCompatRadioButton publicFreeRb;

    @NonNull
    public final AppCompatRadioButton publicPaidRb;

    /**
     * Both RadioGroups are exposed so that callers can listen for checked changes at group level
     * instead of on each button.
     */
    @NonNull
    public final RadioGroup radioGroupPrivateSelected;

    @NonNull
    public final RadioGroup radioGroupPublicSelected;

    /**
     * The restricted-location alert, its card and its toggle row are bound as three separate
     * views. Each one's visibility must be managed on its own unless a Group in the layout
     * references them.
     */
    @NonNull
    public final LinearLayout restrictedLocationAlert;

    @NonNull
    public final MaterialCardView restrictedLocationAlertCard;

    @NonNull
    public final LinearLayout restrictedLocationToggle;

    @NonNull
    public final MaterialButton saveChargerDetails;

    /**
     * A SwitchCompat, so its state is read with isChecked. No listener is attached here.
     */
    @NonNull
    public final SwitchCompat selectRestrictedLocationSwitch;

    /**
     * Bound from R.id.select_timing_24_7_available_tv. The underscore-separated digits 24_7 become
     * 247 in the field name, which is how the field is found when searching by id.
     */
    @NonNull
    public final TextView selectTiming247AvailableTv;

    /**
     * Bound from R.id.select_timing_24_7_switch, with the same digit folding as
     * selectTiming247AvailableTv.
     */
    @NonNull
    public final SwitchCompat selectTiming247Switch;

    @NonNull
    public final MaterialButton undoChargerDetails;

    @NonNull
    public final TextView usageTypeDesc;

    /**
     * Material TextInputLayout, exposed so that callers can set hint or error text on it directly.
     */
    @NonNull
    public final TextInputLayout usageTypeLayout;

    @NonNull
    public final AppCompatRadioButton usageTypePrivate;

    @NonNull
    public final AppCompatRadioButton usageTypePrivateAppDriven;

    @NonNull
    public final TextView usageTypeTitle;

    /**
     * Declared as the project's InstantAutoComplete. The view under R.id.usage_type_tv must be
     * that class or a subclass, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final InstantAutoComplete usageTypeTv;

    private FragmentChargerDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView addAccountTitle,
            @NonNull AvailabilityUiAddChargerBinding addChargerAvailabilityLayout,
            @NonNull TextView addPaymentAccount, @NonNull View addPaymentAccountDivider,
            @NonNull Group addPaymentAccountGroup, @NonNull LinearLayout availabilitySelectionLayout,
            @NonNull TextView bankAccount, @NonNull CardView bottomView, @NonNull Group chargerAvailabilityGroup,
            @NonNull TextView chargerAvailabilityTitle, @NonNull TextView chargerDetailsHostFeesColon,
            @NonNull TextView chargerDetailsHostFeesTitle, @NonNull TextView chargerDetailsHostFeesValue,
            @NonNull TextView chargerDetailsNetEarningColon, @NonNull TextView chargerDetailsNetEarningTitle,
            @NonNull TextView chargerDetailsNetEarningValue, @NonNull TextView chargerDetailsPriceSetColon,
            @NonNull TextView chargerDetailsPriceSetTitle, @NonNull TextView chargerDetailsPriceSetValue,
            @NonNull TextView chargerDetailsTaxesColon, @NonNull TextView chargerDetailsTaxesTitle,
            @NonNull TextView chargerDetailsTaxesValue, @NonNull TextView chargerDetailsTitle,
            @NonNull MaterialButton editChargerDetails, @NonNull TextView energyBasedTitle,
            @NonNull TextView energyTariffDesc, @NonNull EditText energyTariffEt,
            @NonNull Group energyTariffSelectionGroup, @NonNull TextView energyTariffSubTitle,
            @NonNull TextView energyTariffTitle, @NonNull TextView energyTariffUnit,
            @NonNull LinearLayout energyTariffView, @NonNull TextView linkAccountTitle,
            @NonNull Group linkPaymentAccountGroup, @NonNull TextView linkedAccount,
            @NonNull TextView linkedAccountTv, @NonNull TextView linkedOtherAccountTitle,
            @NonNull Group paymentAccountGroup, @NonNull LinearLayout paymentAccountList,
            @NonNull LinearLayout paymentTypeView, @NonNull EditText priceChargedEt,
            @NonNull MaterialCardView priceChargedInfoCardview, @NonNull TextView priceChargedInfoText,
            @NonNull TextView priceChargedMaxValue, @NonNull TextView priceChargedMinValue,
            @NonNull Slider priceChargedSlider, @NonNull TextView priceChargedSubTitle,
            @NonNull TextView priceChargedUnit, @NonNull LinearLayout priceChargedView,
            @NonNull AppCompatRadioButton publicFreeRb, @NonNull AppCompatRadioButton publicPaidRb,
            @NonNull RadioGroup radioGroupPrivateSelected, @NonNull RadioGroup radioGroupPublicSelected,
            @NonNull LinearLayout restrictedLocationAlert,
            @NonNull MaterialCardView restrictedLocationAlertCard,
            @NonNull LinearLayout restrictedLocationToggle, @NonNull MaterialButton saveChargerDetails,
            @NonNull SwitchCompat selectRestrictedLocationSwitch,
            @NonNull TextView selectTiming247AvailableTv, @NonNull SwitchCompat selectTiming247Switch,
            @NonNull MaterialButton undoChargerDetails, @NonNull TextView usageTypeDesc,
            @NonNull TextInputLayout usageTypeLayout, @NonNull AppCompatRadioButton usageTypePrivate,
            @NonNull AppCompatRadioButton usageTypePrivateAppDriven, @NonNull TextView usageTypeTitle,
            @NonNull InstantAutoComplete usageTypeTv) {
        // Each assignment only stores the reference. No view is checked, copied or modified here.
        this.rootView = rootView;
        this.addAccountTitle = addAccountTitle;
        this.addChargerAvailabilityLayout = addChargerAvailabilityLayout;
        this.addPaymentAccount = addPaymentAccount;
        this.addPaymentAccountDivider = addPaymentAccountDivider;
        this.addPaymentAccountGroup = addPaymentAccountGroup;
        this.availabilitySelectionLayout = availabilitySelectionLayout;
        this.bankAccount = bankAccount;
        this.bottomView = bottomView;
        this.chargerAvailabilityGroup = chargerAvailabilityGroup;
        this.chargerAvailabilityTitle = chargerAvailabilityTitle;
        this.chargerDetailsHostFeesColon = chargerDetailsHostFeesColon;
        this.chargerDetailsHostFeesTitle = chargerDetailsHostFeesTitle;
        this.chargerDetailsHostFeesValue = chargerDetailsHostFeesValue;
        this.chargerDetailsNetEarningColon = chargerDetailsNetEarningColon;
        this.chargerDetailsNetEarningTitle = chargerDetailsNetEarningTitle;
        this.chargerDetailsNetEarningValue = chargerDetailsNetEarningValue;
        this.chargerDetailsPriceSetColon = chargerDetailsPriceSetColon;
        this.chargerDetailsPriceSetTitle = chargerDetailsPriceSetTitle;
        this.chargerDetailsPriceSetValue = chargerDetailsPriceSetValue;
        this.chargerDetailsTaxesColon = chargerDetailsTaxesColon;
        this.chargerDetailsTaxesTitle = chargerDetailsTaxesTitle;
        this.chargerDetailsTaxesValue = chargerDetailsTaxesValue;
        this.chargerDetailsTitle = chargerDetailsTitle;
        this.editChargerDetails = editChargerDetails;
        this.energyBasedTitle = energyBasedTitle;
        this.energyTariffDesc = energyTariffDesc;
        this.energyTariffEt = energyTariffEt;
        this.energyTariffSelectionGroup = energyTariffSelectionGroup;
        this.energyTariffSubTitle = energyTariffSubTitle;
        this.energyTariffTitle = energyTariffTitle;
        this.energyTariffUnit = energyTariffUnit;
        this.energyTariffView = energyTariffView;
        this.linkAccountTitle = linkAccountTitle;
        this.linkPaymentAccountGroup = linkPaymentAccountGroup;
        this.linkedAccount = linkedAccount;
        this.linkedAccountTv = linkedAccountTv;
        this.linkedOtherAccountTitle = linkedOtherAccountTitle;
        this.paymentAccountGroup = paymentAccountGroup;
        this.paymentAccountList = paymentAccountList;
        this.paymentTypeView = paymentTypeView;
        this.priceChargedEt = priceChargedEt;
        this.priceChargedInfoCardview = priceChargedInfoCardview;
        this.priceChargedInfoText = priceChargedInfoText;
        this.priceChargedMaxValue = priceChargedMaxValue;
        this.priceChargedMinValue = priceChargedMinValue;
        this.priceChargedSlider = priceChargedSlider;
        this.priceChargedSubTitle = priceChargedSubTitle;
        this.priceChargedUnit = priceChargedUnit;
        this.priceChargedView = priceChargedView;
        this.publicFreeRb = publicFreeRb;
        this.publicPaidRb = publicPaidRb;
        this.radioGroupPrivateSelected = radioGroupPrivateSelected;
        this.radioGroupPublicSelected = radioGroupPublicSelected;
        this.restrictedLocationAlert = restrictedLocationAlert;
        this.restrictedLocationAlertCard = restrictedLocationAlertCard;
        this.restrictedLocationToggle = restrictedLocationToggle;
        this.saveChargerDetails = saveChargerDetails;
        this.selectRestrictedLocationSwitch = selectRestrictedLocationSwitch;
        this.selectTiming247AvailableTv = selectTiming247AvailableTv;
        this.selectTiming247Switch = selectTiming247Switch;
        this.undoChargerDetails = undoChargerDetails;
        this.usageTypeDesc = usageTypeDesc;
        this.usageTypeLayout = usageTypeLayout;
        this.usageTypePrivate = usageTypePrivate;
        this.usageTypePrivateAppDriven = usageTypePrivateAppDriven;
        this.usageTypeTitle = usageTypeTitle;
        this.usageTypeTv = usageTypeTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view that was passed to bind. After inflate with attachToParent true,
        // that view is already a child of the given parent.
        return rootView;
    }

    @NonNull
    public static FragmentChargerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent from which to build LayoutParams for the
        // root. The root's layout_width and layout_height are then not turned into LayoutParams
        // until the view is added to some container.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, since the attach step
     * calls parent.addView. With attachToParent false, a non-null parent is used only to give the
     * root suitable LayoutParams.
     */
    @NonNull
    public static FragmentChargerDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, so the returned view is the layout's own root. If
        // true were passed, inflate would return parent instead. bind would then search the wrong
        // tree and cast the parent to RelativeLayout. The parent is still supplied so that the
        // root's layout attributes are applied.
        View root = inflater.inflate(R.layout.fragment_charger_details, parent, false);
        if (attachToParent) {
            // Reproduces attach-to-parent by hand after inflation. The root stays the value handed
            // to bind, and the parent still ends up holding it.
            parent.addView(root);
        }
        // Any required view missing from the freshly inflated layout makes bind throw here. In
        // that case the root may already have been added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree that carries these ids, not only one produced by inflate. Each lookup
     * searches the descendants of rootView by id, one search per field. A non-null result comes
     * back from this method only if every required id is found.
     */
    @NonNull
    public static FragmentChargerDetailsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives a break and tells the
        // code after the block which view was missing.
        int id;
        // Labeled block used as a forward jump. Each failed lookup breaks to the code after the
        // block, and the success path returns from inside, so the code after the block runs only
        // on failure.
        missingId: {
            // id must be assigned before each lookup. Otherwise a failure would report the
            // previous view's name.
            id = R.id.add_account_title;
            // ViewBindings.findChildViewById returns a generic type that is cast to the local's
            // declared class. A view of an incompatible class under this id throws a
            // ClassCastException instead of taking the missing-id path.
            TextView addAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (addAccountTitle == null) {
                break missingId;
            }

            id = R.id.add_charger_availability_layout;
            // Kept as a plain View because it is only handed to the nested binding's bind.
            View addChargerAvailabilityLayout = ViewBindings.findChildViewById(rootView, id);
            if (addChargerAvailabilityLayout == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives a real view. Its
            // lookups are confined to the included layout's own subtree.
            AvailabilityUiAddChargerBinding binding_addChargerAvailabilityLayout = AvailabilityUiAddChargerBinding.bind(addChargerAvailabilityLayout);

            id = R.id.add_payment_account;
            TextView addPaymentAccount = ViewBindings.findChildViewById(rootView, id);
            if (addPaymentAccount == null) {
                break missingId;
            }

            id = R.id.add_payment_account_divider;
            View addPaymentAccountDivider = ViewBindings.findChildViewById(rootView, id);
            if (addPaymentAccountDivider == null) {
                break missingId;
            }

            id = R.id.add_payment_account_group;
            Group addPaymentAccountGroup = ViewBindings.findChildViewById(rootView, id);
            if (addPaymentAccountGroup == null) {
                break missingId;
            }

            id = R.id.availability_selection_layout;
            LinearLayout availabilitySelectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (availabilitySelectionLayout == null) {
                break missingId;
            }

            id = R.id.bank_account;
            TextView bankAccount = ViewBindings.findChildViewById(rootView, id);
            if (bankAccount == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            CardView bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.charger_availability_group;
            Group chargerAvailabilityGroup = ViewBindings.findChildViewById(rootView, id);
            if (chargerAvailabilityGroup == null) {
                break missingId;
            }

            id = R.id.charger_availability_title;
            TextView chargerAvailabilityTitle = ViewBindings.findChildViewById(rootView, id);
            if (chargerAvailabilityTitle == null) {
                break missingId;
            }

            id = R.id.charger_details_host_fees_colon;
            TextView chargerDetailsHostFeesColon = ViewBindings.findChildViewById(rootView, id);
            if (chargerDetailsHostFeesColon == null) {
                break missingId;
            }

            id = R.id.charger_details_host_fees_title;
            TextView chargerDetailsHostFeesTitle = ViewBindings.findChildViewById(rootView, id);
            if (chargerDetailsHostFeesTitle == null) {
                break missingId;
            }

            id = R.id.charger_details_host_fees_value;
            TextView chargerDetailsHostFeesValue = ViewBindings.findChildViewById(rootView, id);
            if (chargerDetailsHostFeesValue == null) {
                break missingId;
            }

            id = R.id.charger_details_net_earning_colon;
            TextView chargerDetailsNetEarningColon = ViewBindings.findChildViewById(rootView, id);
            if (chargerDetailsNetEarningColon == null) {
                break missingId;
            }

            id = R.id.charger_details_net_earning_title;
            TextView chargerDetailsNetEarningTitle = ViewBindings.findChildViewById(rootView, id);
            if (chargerDetailsNetEarningTitle == null) {
                break missingId;
            }

            id = R.id.charger_details_net_earning_value;
            TextView chargerDetailsNetEarningValue = ViewBindings.findChildViewById(rootView, id);
            if (chargerDetailsNetEarningValue == null) {
                break missingId;
            }

            id = R.id.charger_details_price_set_colon;
            TextView chargerDetailsPriceSetColon = ViewBindings.findChildViewById(rootView, id);
            if (chargerDetailsPriceSetColon == null) {
                break missingId;
            }

            id = R.id.charger_details_price_set_title;
            TextView chargerDetailsPriceSetTitle = ViewBindings.findChildViewById(rootView, id);
            if (chargerDetailsPriceSetTitle == null) {
                break missingId;
            }

            id = R.id.charger_details_price_set_value;
            TextView chargerDetailsPriceSetValue = ViewBindings.findChildViewById(rootView, id);
            if (chargerDetailsPriceSetValue == null) {
                break missingId;
            }

            id = R.id.charger_details_taxes_colon;
            TextView chargerDetailsTaxesColon = ViewBindings.findChildViewById(rootView, id);
            if (chargerDetailsTaxesColon == null) {
                break missingId;
            }

            id = R.id.charger_details_taxes_title;
            TextView chargerDetailsTaxesTitle = ViewBindings.findChildViewById(rootView, id);
            if (chargerDetailsTaxesTitle == null) {
                break missingId;
            }

            id = R.id.charger_details_taxes_value;
            TextView chargerDetailsTaxesValue = ViewBindings.findChildViewById(rootView, id);
            if (chargerDetailsTaxesValue == null) {
                break missingId;
            }

            id = R.id.charger_details_title;
            TextView chargerDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (chargerDetailsTitle == null) {
                break missingId;
            }

            // From here on the lookups continue in the same fixed order as the fields. A missing
            // view anywhere stops the search at that point, so only the first missing id is ever
            // reported.
            id = R.id.edit_charger_details;
            MaterialButton editChargerDetails = ViewBindings.findChildViewById(rootView, id);
            if (editChargerDetails == null) {
                break missingId;
            }

            id = R.id.energy_based_title;
            TextView energyBasedTitle = ViewBindings.findChildViewById(rootView, id);
            if (energyBasedTitle == null) {
                break missingId;
            }

            id = R.id.energy_tariff_desc;
            TextView energyTariffDesc = ViewBindings.findChildViewById(rootView, id);
            if (energyTariffDesc == null) {
                break missingId;
            }

            id = R.id.energy_tariff_et;
            EditText energyTariffEt = ViewBindings.findChildViewById(rootView, id);
            if (energyTariffEt == null) {
                break missingId;
            }

            id = R.id.energy_tariff_selection_group;
            Group energyTariffSelectionGroup = ViewBindings.findChildViewById(rootView, id);
            if (energyTariffSelectionGroup == null) {
                break missingId;
            }

            id = R.id.energy_tariff_sub_title;
            TextView energyTariffSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (energyTariffSubTitle == null) {
                break missingId;
            }

            id = R.id.energy_tariff_title;
            TextView energyTariffTitle = ViewBindings.findChildViewById(rootView, id);
            if (energyTariffTitle == null) {
                break missingId;
            }

            id = R.id.energy_tariff_unit;
            TextView energyTariffUnit = ViewBindings.findChildViewById(rootView, id);
            if (energyTariffUnit == null) {
                break missingId;
            }

            id = R.id.energy_tariff_view;
            LinearLayout energyTariffView = ViewBindings.findChildViewById(rootView, id);
            if (energyTariffView == null) {
                break missingId;
            }

            id = R.id.link_account_title;
            TextView linkAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (linkAccountTitle == null) {
                break missingId;
            }

            id = R.id.link_payment_account_group;
            Group linkPaymentAccountGroup = ViewBindings.findChildViewById(rootView, id);
            if (linkPaymentAccountGroup == null) {
                break missingId;
            }

            id = R.id.linked_account;
            TextView linkedAccount = ViewBindings.findChildViewById(rootView, id);
            if (linkedAccount == null) {
                break missingId;
            }

            id = R.id.linked_account_tv;
            TextView linkedAccountTv = ViewBindings.findChildViewById(rootView, id);
            if (linkedAccountTv == null) {
                break missingId;
            }

            id = R.id.linked_other_account_title;
            TextView linkedOtherAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (linkedOtherAccountTitle == null) {
                break missingId;
            }

            id = R.id.payment_account_group;
            Group paymentAccountGroup = ViewBindings.findChildViewById(rootView, id);
            if (paymentAccountGroup == null) {
                break missingId;
            }

            id = R.id.payment_account_list;
            LinearLayout paymentAccountList = ViewBindings.findChildViewById(rootView, id);
            if (paymentAccountList == null) {
                break missingId;
            }

            id = R.id.payment_type_view;
            LinearLayout paymentTypeView = ViewBindings.findChildViewById(rootView, id);
            if (paymentTypeView == null) {
                break missingId;
            }

            id = R.id.price_charged_et;
            EditText priceChargedEt = ViewBindings.findChildViewById(rootView, id);
            if (priceChargedEt == null) {
                break missingId;
            }

            id = R.id.price_charged_info_cardview;
            MaterialCardView priceChargedInfoCardview = ViewBindings.findChildViewById(rootView, id);
            if (priceChargedInfoCardview == null) {
                break missingId;
            }

            id = R.id.price_charged_info_text;
            TextView priceChargedInfoText = ViewBindings.findChildViewById(rootView, id);
            if (priceChargedInfoText == null) {
                break missingId;
            }

            id = R.id.price_charged_max_value;
            TextView priceChargedMaxValue = ViewBindings.findChildViewById(rootView, id);
            if (priceChargedMaxValue == null) {
                break missingId;
            }

            id = R.id.price_charged_min_value;
            TextView priceChargedMinValue = ViewBindings.findChildViewById(rootView, id);
            if (priceChargedMinValue == null) {
                break missingId;
            }

            // The Slider lookup works like the others. Its min, max and value are left as the
            // layout defines them.
            id = R.id.price_charged_slider;
            Slider priceChargedSlider = ViewBindings.findChildViewById(rootView, id);
            if (priceChargedSlider == null) {
                break missingId;
            }

            id = R.id.price_charged_sub_title;
            TextView priceChargedSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (priceChargedSubTitle == null) {
                break missingId;
            }

            id = R.id.price_charged_unit;
            TextView priceChargedUnit = ViewBindings.findChildViewById(rootView, id);
            if (priceChargedUnit == null) {
                break missingId;
            }

            id = R.id.price_charged_view;
            LinearLayout priceChargedView = ViewBindings.findChildViewById(rootView, id);
            if (priceChargedView == null) {
                break missingId;
            }

            id = R.id.public_free_rb;
            AppCompatRadioButton publicFreeRb = ViewBindings.findChildViewById(rootView, id);
            if (publicFreeRb == null) {
                break missingId;
            }

            id = R.id.public_paid_rb;
            AppCompatRadioButton publicPaidRb = ViewBindings.findChildViewById(rootView, id);
            if (publicPaidRb == null) {
                break missingId;
            }

            id = R.id.radio_group_private_selected;
            RadioGroup radioGroupPrivateSelected = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupPrivateSelected == null) {
                break missingId;
            }

            id = R.id.radio_group_public_selected;
            RadioGroup radioGroupPublicSelected = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupPublicSelected == null) {
                break missingId;
            }

            id = R.id.restricted_location_alert;
            LinearLayout restrictedLocationAlert = ViewBindings.findChildViewById(rootView, id);
            if (restrictedLocationAlert == null) {
                break missingId;
            }

            id = R.id.restricted_location_alert_card;
            MaterialCardView restrictedLocationAlertCard = ViewBindings.findChildViewById(rootView, id);
            if (restrictedLocationAlertCard == null) {
                break missingId;
            }

            id = R.id.restricted_location_toggle;
            LinearLayout restrictedLocationToggle = ViewBindings.findChildViewById(rootView, id);
            if (restrictedLocationToggle == null) {
                break missingId;
            }

            id = R.id.save_charger_details;
            MaterialButton saveChargerDetails = ViewBindings.findChildViewById(rootView, id);
            if (saveChargerDetails == null) {
                break missingId;
            }

            id = R.id.select_restricted_location_switch;
            SwitchCompat selectRestrictedLocationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (selectRestrictedLocationSwitch == null) {
                break missingId;
            }

            // The id spelled with 24_7 maps to the field named with 247. When renaming either
            // side, both the R.id reference and the constructor argument must be changed together.
            id = R.id.select_timing_24_7_available_tv;
            TextView selectTiming247AvailableTv = ViewBindings.findChildViewById(rootView, id);
            if (selectTiming247AvailableTv == null) {
                break missingId;
            }

            id = R.id.select_timing_24_7_switch;
            SwitchCompat selectTiming247Switch = ViewBindings.findChildViewById(rootView, id);
            if (selectTiming247Switch == null) {
                break missingId;
            }

            id = R.id.undo_charger_details;
            MaterialButton undoChargerDetails = ViewBindings.findChildViewById(rootView, id);
            if (undoChargerDetails == null) {
                break missingId;
            }

            id = R.id.usage_type_desc;
            TextView usageTypeDesc = ViewBindings.findChildViewById(rootView, id);
            if (usageTypeDesc == null) {
                break missingId;
            }

            id = R.id.usage_type_layout;
            TextInputLayout usageTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (usageTypeLayout == null) {
                break missingId;
            }

            id = R.id.usage_type_private;
            AppCompatRadioButton usageTypePrivate = ViewBindings.findChildViewById(rootView, id);
            if (usageTypePrivate == null) {
                break missingId;
            }

            id = R.id.usage_type_private_app_driven;
            AppCompatRadioButton usageTypePrivateAppDriven = ViewBindings.findChildViewById(rootView, id);
            if (usageTypePrivateAppDriven == null) {
                break missingId;
            }

            id = R.id.usage_type_title;
            TextView usageTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (usageTypeTitle == null) {
                break missingId;
            }

            // Last required lookup. Once it passes, the fixed sequence has confirmed every
            // required id.
            id = R.id.usage_type_tv;
            InstantAutoComplete usageTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (usageTypeTv == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all child lookups. A root of
            // another class therefore throws a ClassCastException even though every id was found.
            // The argument order mirrors the constructor's parameter list.
            return new FragmentChargerDetailsBinding((RelativeLayout) rootView, addAccountTitle,
                    binding_addChargerAvailabilityLayout, addPaymentAccount, addPaymentAccountDivider,
                    addPaymentAccountGroup, availabilitySelectionLayout, bankAccount, bottomView,
                    chargerAvailabilityGroup, chargerAvailabilityTitle, chargerDetailsHostFeesColon,
                    chargerDetailsHostFeesTitle, chargerDetailsHostFeesValue, chargerDetailsNetEarningColon,
                    chargerDetailsNetEarningTitle, chargerDetailsNetEarningValue, chargerDetailsPriceSetColon,
                    chargerDetailsPriceSetTitle, chargerDetailsPriceSetValue, chargerDetailsTaxesColon,
                    chargerDetailsTaxesTitle, chargerDetailsTaxesValue, chargerDetailsTitle, editChargerDetails,
                    energyBasedTitle, energyTariffDesc, energyTariffEt, energyTariffSelectionGroup,
                    energyTariffSubTitle, energyTariffTitle, energyTariffUnit, energyTariffView,
                    linkAccountTitle, linkPaymentAccountGroup, linkedAccount, linkedAccountTv,
                    linkedOtherAccountTitle, paymentAccountGroup, paymentAccountList, paymentTypeView,
                    priceChargedEt, priceChargedInfoCardview, priceChargedInfoText, priceChargedMaxValue,
                    priceChargedMinValue, priceChargedSlider, priceChargedSubTitle, priceChargedUnit,
                    priceChargedView, publicFreeRb, publicPaidRb, radioGroupPrivateSelected,
                    radioGroupPublicSelected, restrictedLocationAlert, restrictedLocationAlertCard,
                    restrictedLocationToggle, saveChargerDetails, selectRestrictedLocationSwitch,
                    selectTiming247AvailableTv, selectTiming247Switch, undoChargerDetails, usageTypeDesc,
                    usageTypeLayout, usageTypePrivate, usageTypePrivateAppDriven, usageTypeTitle,
                    usageTypeTv);
        }
        // Reached only after a break. id still holds the id being looked up when the break
        // happened. For example, if the views up to bottom_view are found but
        // charger_availability_group is not, id equals R.id.charger_availability_group.
        // getResourceName then returns it in "package:id/charger_availability_group" form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never get a partly bound object. The
        // message ends with the full resource name from the previous line, which makes the missing
        // id easy to find in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
