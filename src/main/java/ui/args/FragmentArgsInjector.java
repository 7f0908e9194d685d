/*
 * Fills the argument fields of a fixed set of fragments and dialogs from the argument Bundle
 * attached to each one. inject reads the target's runtime class name and compares it with each
 * supported class in turn. The one matching branch reads every required key from getArguments()
 * and assigns it to a field on the target, then returns. Every branch throws IllegalStateException
 * when the Bundle is missing or any required key is absent, so injection has to run after the
 * arguments were set on the fragment. A target whose class matches no branch is left untouched.
 */
package ui.args;

import app.registration.RegistrationInput;
import app.registration.RegistrationFragment;
import app.services.ServicesTabFragment;
import app.service.model.ServiceItem;
import app.flow.DatePickerFragment;
import zalvedex.AdditionalServicesFragment;
import app.remindtime.RemindTimeDialog;
import app.situation.SituationItemFragment;
import app.personalinfo.ConfirmChangeDialogFragment;
import app.navigation.BottomMenuItem;
import app.navigation.BottomNavigationFragment;
import whereToGo.WhereToGoFragment;
import whereToGo.WhereToGoState;
import ui.weekhistory.WeekHistoryFragment;
import app.article.ArticleFragment;
import app.article.ArticleKey;
import ui.newsdetails.NewsDetailsFragment;
import filial2.FilialAdditionalFragment;
import app.filial.FilialDetailsFragment;
import registration.personalinfo.RegistrationAgreementDialog;
import app.form.MkguFragment;
import app.servicedetail.ServiceDetailsFragment;
import app.department.DepartmentItemFragment;
import app.registration2.WhereToRegisterFragment;
import app.registration2.RegistrationKey;
import app.imageviewer.ImageViewerDialog;

import android.os.Bundle;

import com.sc.mfclocal.model.entity.Service;

import java.util.Date;

/**
 * Declares no fields, so one instance can serve any number of targets and calls never share state.
 */
public final class FragmentArgsInjector implements Injector {

    /**
     * The test compares exact class names, so a subclass of a listed fragment falls through every
     * branch and the method returns without doing anything. A null target throws
     * NullPointerException at getClass().
     */
    @Override
    public final void inject(Object target) {
        // getCanonicalName is compared with each class's getName(). For a top-level class both
        // give the same string, for example "app.article.ArticleFragment".
        String targetType = target.getClass().getCanonicalName();
        if (ServicesTabFragment.class.getName().equals(targetType)) {
            ServicesTabFragment substitute = (ServicesTabFragment) target;

            // The Bundle comes from the target itself, so it is whatever was attached before this
            // call. The extras/bundle pair is one reference held under two names.
            Bundle extras = substitute.getArguments();
            Bundle bundle = extras;
            // Turns a missing Bundle into a descriptive IllegalStateException instead of a
            // NullPointerException at the first read.
            if (bundle == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            // containsKey is checked separately because getSerializable also returns null for an
            // absent key. A key that is present with a null value passes this check and assigns
            // null to the field.
            if (!bundle.containsKey("receiverItem")) {
                throw new IllegalStateException("required argument receiverItem is not set");
            }
            // The cast is checked only at runtime. A Serializable of another type stored under
            // "receiverItem" fails here with ClassCastException.
            substitute.receiverItem = (ServiceItem) bundle.getSerializable("receiverItem");
            return;
        } else if (RegistrationFragment.class.getName().equals(targetType)) {
            RegistrationFragment substitute = (RegistrationFragment) target;

            Bundle extras2 = substitute.getArguments();
            Bundle bundle2 = extras2;
            if (bundle2 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            if (!bundle2.containsKey("registrationKey")) {
                throw new IllegalStateException("required argument registrationKey is not set");
            }
            // The key name and the field type differ: "registrationKey" fills a field of type
            // RegistrationInput.
            substitute.registrationKey = (RegistrationInput) bundle2.getSerializable("registrationKey");
            return;
        } else if (DatePickerFragment.class.getName().equals(targetType)) {
            DatePickerFragment substitute2 = (DatePickerFragment) target;

            Bundle extras3 = substitute2.getArguments();
            Bundle bundle3 = extras3;
            if (bundle3 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            // Keys are checked and assigned one at a time, in the order date, startY, startX. If a
            // later key is missing, the fields assigned before it keep their new values when the
            // exception is thrown.
            if (!bundle3.containsKey("date")) {
                throw new IllegalStateException("required argument date is not set");
            }
            substitute2.date = (Date) bundle3.getSerializable("date");

            if (!bundle3.containsKey("startY")) {
                throw new IllegalStateException("required argument startY is not set");
            }
            // Key "startY" fills revealY, and "startX" fills revealX on the next check. getInt
            // would return 0 for an absent key, so only the containsKey check tells a missing
            // coordinate apart from a real 0.
            substitute2.revealY = bundle3.getInt("startY");

            if (!bundle3.containsKey("startX")) {
                throw new IllegalStateException("required argument startX is not set");
            }
            substitute2.revealX = bundle3.getInt("startX");
            return;
        } else if (AdditionalServicesFragment.class.getName().equals(targetType)) {
            AdditionalServicesFragment substitute3 = (AdditionalServicesFragment) target;

            Bundle extras4 = substitute3.getArguments();
            Bundle bundle4 = extras4;
            if (bundle4 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            if (!bundle4.containsKey("service")) {
                throw new IllegalStateException("required argument service is not set");
            }
            // Reads the nested type Service.AdditionalService. Anything else stored under
            // "service" fails the cast.
            substitute3.service = (Service.AdditionalService) bundle4.getSerializable("service");
            return;
        } else if (RemindTimeDialog.class.getName().equals(targetType)) {
            RemindTimeDialog substitute4 = (RemindTimeDialog) target;

            Bundle extras5 = substitute4.getArguments();
            Bundle bundle5 = extras5;
            if (bundle5 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            // Takes the same two reveal coordinates as DatePickerFragment, plus selectedIndex. All
            // three are required, and each is read with getInt.
            if (!bundle5.containsKey("startY")) {
                throw new IllegalStateException("required argument startY is not set");
            }
            substitute4.revealY = bundle5.getInt("startY");

            if (!bundle5.containsKey("startX")) {
                throw new IllegalStateException("required argument startX is not set");
            }
            substitute4.revealX = bundle5.getInt("startX");

            if (!bundle5.containsKey("selectedIndex")) {
                throw new IllegalStateException("required argument selectedIndex is not set");
            }
            substitute4.selectedIndex = bundle5.getInt("selectedIndex");
            return;
        } else if (SituationItemFragment.class.getName().equals(targetType)) {
            SituationItemFragment substitute5 = (SituationItemFragment) target;

            Bundle extras6 = substitute5.getArguments();
            Bundle bundle6 = extras6;
            if (bundle6 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            if (!bundle6.containsKey("situationItem")) {
                throw new IllegalStateException("required argument situationItem is not set");
            }
            // Key "situationItem" fills the field receiverItem. That is the same field name and
            // ServiceItem type that ServicesTabFragment fills from "receiverItem".
            substitute5.receiverItem = (ServiceItem) bundle6.getSerializable("situationItem");
            return;
        } else if (ConfirmChangeDialogFragment.class.getName().equals(targetType)) {
            ConfirmChangeDialogFragment substitute6 = (ConfirmChangeDialogFragment) target;

            Bundle extras7 = substitute6.getArguments();
            Bundle bundle7 = extras7;
            if (bundle7 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            // Here the coordinate keys match the field names: startY goes into startY and startX
            // into startX.
            if (!bundle7.containsKey("startY")) {
                throw new IllegalStateException("required argument startY is not set");
            }
            substitute6.startY = bundle7.getInt("startY");

            if (!bundle7.containsKey("startX")) {
                throw new IllegalStateException("required argument startX is not set");
            }
            substitute6.startX = bundle7.getInt("startX");
            return;
        } else if (BottomNavigationFragment.class.getName().equals(targetType)) {
            BottomNavigationFragment substitute7 = (BottomNavigationFragment) target;

            Bundle extras8 = substitute7.getArguments();
            Bundle bundle8 = extras8;
            if (bundle8 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            if (!bundle8.containsKey("bottomMenuItem")) {
                throw new IllegalStateException("required argument bottomMenuItem is not set");
            }
            // A BottomMenuItem is required. There is no default menu item when the key is absent.
            substitute7.bottomMenuItem = (BottomMenuItem) bundle8.getSerializable("bottomMenuItem");
            return;
        } else if (WhereToGoFragment.class.getName().equals(targetType)) {
            WhereToGoFragment substitute8 = (WhereToGoFragment) target;

            Bundle extras9 = substitute8.getArguments();
            Bundle bundle9 = extras9;
            if (bundle9 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            // The key "key" holds a WhereToGoState here. WhereToRegisterFragment uses the same key
            // name for a RegistrationKey, so the meaning of "key" depends on the branch.
            if (!bundle9.containsKey("key")) {
                throw new IllegalStateException("required argument key is not set");
            }
            substitute8.key = (WhereToGoState) bundle9.getSerializable("key");
            return;
        } else if (WeekHistoryFragment.class.getName().equals(targetType)) {
            WeekHistoryFragment substitute9 = (WeekHistoryFragment) target;

            Bundle extras10 = substitute9.getArguments();
            Bundle bundle10 = extras10;
            if (bundle10 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            if (!bundle10.containsKey("filialUuid")) {
                throw new IllegalStateException("required argument filialUuid is not set");
            }
            // Unlike the Serializable casts, Bundle.getString returns null when the stored value
            // is not a String instead of throwing. A value of the wrong type therefore passes
            // silently as null.
            substitute9.filialUuid = bundle10.getString("filialUuid");
            return;
        } else if (ArticleFragment.class.getName().equals(targetType)) {
            ArticleFragment substitute10 = (ArticleFragment) target;

            Bundle extras11 = substitute10.getArguments();
            Bundle bundle11 = extras11;
            if (bundle11 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            if (!bundle11.containsKey("articleKey")) {
                throw new IllegalStateException("required argument articleKey is not set");
            }
            substitute10.articleKey = (ArticleKey) bundle11.getSerializable("articleKey");
            return;
        } else if (NewsDetailsFragment.class.getName().equals(targetType)) {
            NewsDetailsFragment substitute11 = (NewsDetailsFragment) target;

            Bundle extras12 = substitute11.getArguments();
            Bundle bundle12 = extras12;
            if (bundle12 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            if (!bundle12.containsKey("slug")) {
                throw new IllegalStateException("required argument slug is not set");
            }
            // The slug is a plain String, and the containsKey check is the only validation.
            substitute11.slug = bundle12.getString("slug");
            return;
        } else if (FilialAdditionalFragment.class.getName().equals(targetType)) {
            FilialAdditionalFragment substitute12 = (FilialAdditionalFragment) target;

            Bundle extras13 = substitute12.getArguments();
            Bundle bundle13 = extras13;
            if (bundle13 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            if (!bundle13.containsKey("filialSlug")) {
                throw new IllegalStateException("required argument filialSlug is not set");
            }
            // Both this branch and FilialDetailsFragment read the same "filialSlug" key into a
            // field of the same name.
            substitute12.filialSlug = bundle13.getString("filialSlug");
            return;
        } else if (FilialDetailsFragment.class.getName().equals(targetType)) {
            FilialDetailsFragment substitute13 = (FilialDetailsFragment) target;

            Bundle extras14 = substitute13.getArguments();
            Bundle bundle14 = extras14;
            if (bundle14 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            if (!bundle14.containsKey("filialSlug")) {
                throw new IllegalStateException("required argument filialSlug is not set");
            }
            // Same key and field as FilialAdditionalFragment, but a separate class name, so each
            // needs its own branch.
            substitute13.filialSlug = bundle14.getString("filialSlug");
            return;
        } else if (RegistrationAgreementDialog.class.getName().equals(targetType)) {
            RegistrationAgreementDialog substitute14 = (RegistrationAgreementDialog) target;

            Bundle extras15 = substitute14.getArguments();
            Bundle bundle15 = extras15;
            if (bundle15 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            // This branch reads three keys, registrationScreenId, startY and startX, each
            // required.
            if (!bundle15.containsKey("registrationScreenId")) {
                throw new IllegalStateException("required argument registrationScreenId is not set");
            }
            // "registrationScreenId" is read with getLong into recordId. A value stored as an int
            // under this key is not widened: Bundle.getLong returns 0 for it.
            substitute14.recordId = bundle15.getLong("registrationScreenId");

            if (!bundle15.containsKey("startY")) {
                throw new IllegalStateException("required argument startY is not set");
            }
            // startY feeds revealCenterY, and startX below feeds revealCenterX.
            substitute14.revealCenterY = bundle15.getInt("startY");

            if (!bundle15.containsKey("startX")) {
                throw new IllegalStateException("required argument startX is not set");
            }
            substitute14.revealCenterX = bundle15.getInt("startX");
            return;
        } else if (MkguFragment.class.getName().equals(targetType)) {
            MkguFragment substitute15 = (MkguFragment) target;

            Bundle extras16 = substitute15.getArguments();
            Bundle bundle16 = extras16;
            if (bundle16 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            if (!bundle16.containsKey("requestNumber")) {
                throw new IllegalStateException("required argument requestNumber is not set");
            }
            // requestNumber is read as a String, not a numeric type.
            substitute15.requestNumber = bundle16.getString("requestNumber");
            return;
        } else if (ServiceDetailsFragment.class.getName().equals(targetType)) {
            ServiceDetailsFragment substitute16 = (ServiceDetailsFragment) target;

            Bundle extras17 = substitute16.getArguments();
            Bundle bundle17 = extras17;
            if (bundle17 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            if (!bundle17.containsKey("serviceSlug")) {
                throw new IllegalStateException("required argument serviceSlug is not set");
            }
            substitute16.serviceSlug = bundle17.getString("serviceSlug");
            return;
        } else if (DepartmentItemFragment.class.getName().equals(targetType)) {
            DepartmentItemFragment substitute17 = (DepartmentItemFragment) target;

            Bundle extras18 = substitute17.getArguments();
            Bundle bundle18 = extras18;
            if (bundle18 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            if (!bundle18.containsKey("departmentItem")) {
                throw new IllegalStateException("required argument departmentItem is not set");
            }
            // "departmentItem" fills receiverItem. It is the third key that writes a ServiceItem
            // into a field of that name.
            substitute17.receiverItem = (ServiceItem) bundle18.getSerializable("departmentItem");
            return;
        } else if (WhereToRegisterFragment.class.getName().equals(targetType)) {
            WhereToRegisterFragment substitute18 = (WhereToRegisterFragment) target;

            Bundle extras19 = substitute18.getArguments();
            Bundle bundle19 = extras19;
            if (bundle19 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            if (!bundle19.containsKey("key")) {
                throw new IllegalStateException("required argument key is not set");
            }
            // Read as RegistrationKey. The same key name holds a WhereToGoState in the
            // WhereToGoFragment branch.
            substitute18.key = (RegistrationKey) bundle19.getSerializable("key");
            return;
        } else if (ImageViewerDialog.class.getName().equals(targetType)) {
            ImageViewerDialog substitute19 = (ImageViewerDialog) target;

            Bundle extras20 = substitute19.getArguments();
            Bundle bundle20 = extras20;
            if (bundle20 == null) {
                throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
            }

            if (!bundle20.containsKey("uri")) {
                throw new IllegalStateException("required argument uri is not set");
            }
            // As the last branch it needs no return statement. Control reaches the end of the
            // method either way.
            substitute19.uri = bundle20.getString("uri");
        }
    }
}
