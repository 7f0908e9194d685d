/*
 * Defines the app's navigation destinations as serializable screen objects, each pairing a
 * fragment factory with a flag that says whether the drawer may be shown. Destinations without
 * data are singletons reached through INSTANCE. Destinations that carry data take it in the
 * constructor, capture it in the factory lambda, and also keep it in a field that equals, hashCode
 * and toString read. getFragment runs the factory, which may already have filled the fragment's
 * arguments bundle, and then adds the screen itself to that same bundle under SCREEN_KEY_KEY.
 * Three screens have factories that throw instead of building a fragment, so getFragment fails on
 * them.
 */
package com.sc.mfclocal.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import about.AboutFragment;
import additionalservices.AdditionalServicesFragment;
import app.article.ArticleFragment;
import app.article.ArticleKey;
import app.navigation.BottomMenuItem;
import app.navigation.BottomNavigationFragment;
import app.business.ForBusinessFragment;
import app.cabinet.CabinetFragment;
import app.service.model.ServiceItem;
import app.chat.ChatFragment;
import departments.DepartmentServicesFragment;
import auth.esia.AuthEsiaFragment;
import feedback.FeedbackFragment;
import filial2.FilialAdditionalFragment;
import app.filial.FilialDetailsFragment;
import app.lorvoria.ZenlaviaFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.mark.MarkFragment;
import app.form.MkguFragment;
import app.news.NewsFragment;
import ui.newsdetails.NewsDetailsFragment;
import app.notifications.NotificationsFragment;
import app.personalinfo.PersonalInfoFragment;
import app.authpin.flow.AuthPinFragment;
import app.services.ServicesTabFragment;
import app.registration.RegistrationFragment;
import app.registration.RegistrationInput;
import app.resources.AdditionalResourcesFragment;
import app.review.ReviewFragment;
import app.servicedetail.ServiceDetailsFragment;
import app.services.search.ServicesFragment;
import app.settings.SettingsFragment;
import situations.SituationServicesFragment;
import app.selvalia.SelvaLiaFragment;

import com.sc.mfclocal.model.entity.Service;

import java.io.Serializable;

import router.Screen;

/**
 * Base of every destination in this file; its constructor is private, so only the nested classes
 * below can extend it, and the set of screens is closed to this file.
 */
public abstract class MfcScreen extends Screen implements Serializable
{
    /** Fragment factory that stays serializable, since the screen itself is stored in fragment arguments. */
    private interface FragmentCreator extends Function0<Fragment>, Serializable
    {
    }

    /**
     * Set once at construction and read through getAllowDrawer; AuthEsia is the only screen here
     * that passes false.
     */
    private final boolean allowDrawer;
    /**
     * Declared as Function0 but always filled with a FragmentCreator, so the stored lambda is
     * serialized along with the screen; every value a lambda captures must be serializable as
     * well, or writing the screen into a bundle fails.
     */
    private final Function0<Fragment> fragmentCreator;

    /**
     * Takes FragmentCreator rather than Function0, so each lambda a subclass passes here gets a
     * serializable target type; a lambda typed only as Function0 would not be Serializable.
     */
    private MfcScreen(FragmentCreator fragmentCreator, boolean allowDrawer)
    {
        this.fragmentCreator = fragmentCreator;
        this.allowDrawer = allowDrawer;
    }

    /**
     * Final, so no subclass can change the answer fixed when the screen was built.
     */
    public final boolean getAllowDrawer()
    {
        return allowDrawer;
    }

    @Override
    public Fragment getFragment()
    {
        // Each call builds a new fragment; parameterised factories have already attached their own
        // arguments bundle by the time this returns.
        Fragment fragment = fragmentCreator.invoke();
        // The screen is passed to its fragment through the arguments
        Bundle arguments = fragment.getArguments();
        // Factories that only call a constructor may leave arguments unset, so an empty bundle is
        // made here; an existing bundle is reused so the factory's values stay next to the screen
        // entry rather than being dropped.
        if (arguments == null)
        {
            arguments = new Bundle();
        }
        // Example: for new ServiceDetails("x") the bundle ends up holding serviceSlug = "x" and
        // SCREEN_KEY_KEY = that ServiceDetails object, which is why the screen itself must be
        // Serializable.
        arguments.putSerializable("SCREEN_KEY_KEY", this);
        // Needed for the null case; when the factory's bundle was reused, the same object is
        // simply set again on the new fragment.
        fragment.setArguments(arguments);
        return fragment;
    }

    public static final class Site extends MfcScreen
    {
        /**
         * The class has no fields, so one shared instance serves every navigation to it, and
         * equality is plain identity because equals is not overridden.
         */
        public static final Site INSTANCE = new Site();

        private Site()
        {
            // This screen has no fragment of its own
            super(() -> {
                // The factory throws as soon as getFragment invokes it, so this screen is only
                // usable by code that handles it without asking for a fragment.
                throw new NullPointerException();
            }, true);
        }
    }

    public static final class Payment extends MfcScreen
    {
        public static final Payment INSTANCE = new Payment();

        private Payment()
        {
            // This screen has no fragment of its own
            super(() -> {
                // Same throwing factory as Site; getFragment on Payment ends with
                // NullPointerException before any arguments are touched.
                throw new NullPointerException();
            }, true);
        }
    }

    public static final class CallMfc extends MfcScreen
    {
        public static final CallMfc INSTANCE = new CallMfc();

        private CallMfc()
        {
            // This screen has no fragment of its own
            super(() -> {
                // Throws like Site and Payment, yet still reports allowDrawer as true.
                throw new NullPointerException();
            }, true);
        }
    }

    public static final class AuthEsia extends MfcScreen
    {
        public static final AuthEsia INSTANCE = new AuthEsia();

        private AuthEsia()
        {
            // The single false flag in this file, so getAllowDrawer returns false only while
            // AuthEsiaFragment's screen is current.
            super(() -> new AuthEsiaFragment(), false);
        }
    }

    public static final class AuthPin extends MfcScreen
    {
        public static final AuthPin INSTANCE = new AuthPin();

        private AuthPin()
        {
            super(() -> new AuthPinFragment(), true);
        }
    }

    public static final class SelvaLia extends MfcScreen
    {
        public static final SelvaLia INSTANCE = new SelvaLia();

        private SelvaLia()
        {
            super(() -> new SelvaLiaFragment(), true);
        }
    }

    public static final class StartAuth extends MfcScreen
    {
        /**
         * Kept for toString, equals and hashCode; the factory uses the constructor argument it
         * captured, not this field.
         */
        private final BottomMenuItem bottomMenuItem;

        public StartAuth(BottomMenuItem bottomMenuItem)
        {
            // The lambda captures the parameter because this cannot be referenced before super
            // returns; the captured item is serialized as part of the lambda.
            super(
                () -> {
                    Bundle bundle = new Bundle();
                    // The item is stored under bottomMenuItem; changing that string changes where
                    // the item lands in the bundle, so writer and reader of the key have to match.
                    bundle.putSerializable("bottomMenuItem", bottomMenuItem);
                    Fragment fragment = new BottomNavigationFragment();
                    fragment.setArguments(bundle);
                    return fragment;
                },
                true
            );
            // Assigned only after super, once the object exists; this is the copy the overrides
            // below read.
            this.bottomMenuItem = bottomMenuItem;
        }

        @Override
        public String toString()
        {
            return "StartAuth(bottomMenuItem=" + bottomMenuItem + ')';
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof StartAuth)) return false;
            // Compares by reference, unlike the other parameterised screens here that use
            // Intrinsics.areEqual; two StartAuth screens are equal only when they hold the very
            // same BottomMenuItem object.
            return bottomMenuItem == ((StartAuth)o).bottomMenuItem;
        }

        @Override
        public int hashCode()
        {
            // Calls hashCode on the field directly, so a StartAuth built with a null item throws
            // NullPointerException here.
            return bottomMenuItem.hashCode();
        }
    }

    public static final class CabinetNew extends MfcScreen
    {
        public static final CabinetNew INSTANCE = new CabinetNew();

        private CabinetNew()
        {
            super(() -> new CabinetFragment(), true);
        }
    }

    public static final class Services extends MfcScreen
    {
        public static final Services INSTANCE = new Services();

        private Services()
        {
            // The factory sets no bundle itself, so only getFragment's SCREEN_KEY_KEY entry is
            // added for this screen.
            super(() -> new ServicesFragment(0), true);
        }
    }

    public static final class DepartmentServices extends MfcScreen
    {
        private final ServiceItem departmentItem;

        public DepartmentServices(ServiceItem departmentItem)
        {
            super(
                () -> {
                    Bundle bundle = new Bundle();
                    // putSerializable accepts only Serializable values, so ServiceItem is
                    // Serializable; that also lets the lambda that captures it be serialized.
                    bundle.putSerializable("departmentItem", departmentItem);
                    Fragment fragment = new DepartmentServicesFragment();
                    fragment.setArguments(bundle);
                    return fragment;
                },
                true
            );
            this.departmentItem = departmentItem;
        }

        @Override
        public String toString()
        {
            return "DepartmentServices(departmentItem=" + departmentItem + ')';
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof DepartmentServices)) return false;
            final DepartmentServices that = (DepartmentServices)o;
            // Intrinsics.areEqual is null-safe, so two screens holding null items compare equal
            // here even though hashCode below would throw for them.
            if (!Intrinsics.areEqual(departmentItem, that.departmentItem)) return false;
            return true;
        }

        @Override
        public int hashCode()
        {
            // Consistent with equals for non-null items: equal ServiceItem values give equal
            // hashes, which keeps these screens usable as map or set keys.
            return departmentItem.hashCode();
        }
    }

    public static final class ReceiverServices extends MfcScreen
    {
        private final ServiceItem receiverItem;

        public ReceiverServices(ServiceItem receiverItem)
        {
            super(
                () -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("receiverItem", receiverItem);
                    // Opens ServicesTabFragment, not the ServicesFragment used by the Services
                    // singleton, although both deal with service lists by name.
                    Fragment fragment = new ServicesTabFragment();
                    fragment.setArguments(bundle);
                    return fragment;
                },
                true
            );
            this.receiverItem = receiverItem;
        }

        @Override
        public String toString()
        {
            return "ReceiverServices(receiverItem=" + receiverItem + ')';
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof ReceiverServices)) return false;
            final ReceiverServices that = (ReceiverServices)o;
            if (!Intrinsics.areEqual(receiverItem, that.receiverItem)) return false;
            return true;
        }

        @Override
        public int hashCode()
        {
            return receiverItem.hashCode();
        }
    }

    public static final class SituationServices extends MfcScreen
    {
        private final ServiceItem situationItem;

        public SituationServices(ServiceItem situationItem)
        {
            super(
                () -> {
                    Bundle bundle = new Bundle();
                    // Same pattern as DepartmentServices, differing only in the key situationItem
                    // and the fragment class.
                    bundle.putSerializable("situationItem", situationItem);
                    Fragment fragment = new SituationServicesFragment();
                    fragment.setArguments(bundle);
                    return fragment;
                },
                true
            );
            this.situationItem = situationItem;
        }

        @Override
        public String toString()
        {
            return "SituationServices(situationItem=" + situationItem + ')';
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof SituationServices)) return false;
            final SituationServices that = (SituationServices)o;
            if (!Intrinsics.areEqual(situationItem, that.situationItem)) return false;
            return true;
        }

        @Override
        public int hashCode()
        {
            return situationItem.hashCode();
        }
    }

    public static final class ServiceDetails extends MfcScreen
    {
        private final String serviceSlug;

        public ServiceDetails(String serviceSlug)
        {
            super(
                () -> {
                    Bundle bundle = new Bundle();
                    // putString stores the slug as is; a null slug becomes a null entry under
                    // serviceSlug rather than an error.
                    bundle.putString("serviceSlug", serviceSlug);
                    Fragment fragment = new ServiceDetailsFragment();
                    fragment.setArguments(bundle);
                    return fragment;
                },
                true
            );
            this.serviceSlug = serviceSlug;
        }

        @Override
        public String toString()
        {
            return "ServiceDetails(serviceSlug=" + serviceSlug + ')';
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof ServiceDetails)) return false;
            final ServiceDetails that = (ServiceDetails)o;
            if (!Intrinsics.areEqual(serviceSlug, that.serviceSlug)) return false;
            return true;
        }

        @Override
        public int hashCode()
        {
            // String hashCode matches the areEqual check above: screens with the same slug text
            // give the same hash.
            return serviceSlug.hashCode();
        }
    }

    public static final class ZenlaviaNew extends MfcScreen
    {
        public static final ZenlaviaNew INSTANCE = new ZenlaviaNew();

        private ZenlaviaNew()
        {
            super(() -> new ZenlaviaFragment(0), true);
        }
    }

    public static final class FilialDetails extends MfcScreen
    {
        private final String filialSlug;

        public FilialDetails(String filialSlug)
        {
            super(
                () -> {
                    Bundle bundle = new Bundle();
                    // FilialDetails and FilialAdditional both store under filialSlug, yet they are
                    // separate classes, so screens with the same slug never compare equal across
                    // the two.
                    bundle.putString("filialSlug", filialSlug);
                    Fragment fragment = new FilialDetailsFragment();
                    fragment.setArguments(bundle);
                    return fragment;
                },
                true
            );
            this.filialSlug = filialSlug;
        }

        @Override
        public String toString()
        {
            return "FilialDetails(filialSlug=" + filialSlug + ')';
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof FilialDetails)) return false;
            final FilialDetails that = (FilialDetails)o;
            if (!Intrinsics.areEqual(filialSlug, that.filialSlug)) return false;
            return true;
        }

        @Override
        public int hashCode()
        {
            return filialSlug.hashCode();
        }
    }

    public static final class FilialAdditional extends MfcScreen
    {
        private final String filialSlug;

        public FilialAdditional(String filialSlug)
        {
            super(
                () -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("filialSlug", filialSlug);
                    Fragment fragment = new FilialAdditionalFragment();
                    fragment.setArguments(bundle);
                    return fragment;
                },
                true
            );
            this.filialSlug = filialSlug;
        }

        @Override
        public String toString()
        {
            return "FilialAdditional(filialSlug=" + filialSlug + ')';
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            // The instanceof check is what keeps a FilialDetails with the same slug from matching
            // this screen.
            if (!(o instanceof FilialAdditional)) return false;
            final FilialAdditional that = (FilialAdditional)o;
            if (!Intrinsics.areEqual(filialSlug, that.filialSlug)) return false;
            return true;
        }

        @Override
        public int hashCode()
        {
            return filialSlug.hashCode();
        }
    }

    public static final class QualityReview extends MfcScreen
    {
        public static final QualityReview INSTANCE = new QualityReview();

        private QualityReview()
        {
            super(() -> new ReviewFragment(), true);
        }
    }

    public static final class QualityMark extends MfcScreen
    {
        public static final QualityMark INSTANCE = new QualityMark();

        private QualityMark()
        {
            super(() -> new MarkFragment(), true);
        }
    }

    public static final class Mkgu extends MfcScreen
    {
        private final String requestNumber;

        public Mkgu(String requestNumber)
        {
            super(() -> {
                Bundle bundle = new Bundle();
                // The request number travels as a plain String under requestNumber to
                // MkguFragment.
                bundle.putString("requestNumber", requestNumber);
                Fragment fragment = new MkguFragment();
                fragment.setArguments(bundle);
                return fragment;
            }, true);
            this.requestNumber = requestNumber;
        }

        @Override
        public String toString()
        {
            return "Mkgu(requestNumber=" + requestNumber + ')';
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof Mkgu)) return false;
            final Mkgu that = (Mkgu)o;
            if (!Intrinsics.areEqual(requestNumber, that.requestNumber)) return false;
            return true;
        }

        @Override
        public int hashCode()
        {
            return requestNumber.hashCode();
        }
    }

    public static final class Feedback extends MfcScreen
    {
        public static final Feedback INSTANCE = new Feedback();

        private Feedback()
        {
            super(() -> new FeedbackFragment(), true);
        }
    }

    public static final class Registration extends MfcScreen
    {
        private final RegistrationInput registrationKey;

        public Registration(RegistrationInput registrationKey)
        {
            super(() -> {
                Bundle bundle = new Bundle();
                // RegistrationInput goes into the bundle whole through putSerializable, so it is a
                // Serializable type and is captured by the lambda as well.
                bundle.putSerializable("registrationKey", registrationKey);
                Fragment fragment = new RegistrationFragment();
                fragment.setArguments(bundle);
                return fragment;
            }, true);
            this.registrationKey = registrationKey;
        }

        @Override
        public String toString()
        {
            return "Registration(registrationKey=" + registrationKey + ')';
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof Registration)) return false;
            final Registration that = (Registration)o;
            if (!Intrinsics.areEqual(registrationKey, that.registrationKey)) return false;
            return true;
        }

        @Override
        public int hashCode()
        {
            // Like the other data screens, hashing the field directly means a null registrationKey
            // throws here while equals accepts it.
            return registrationKey.hashCode();
        }
    }

    public static final class PersonalInfo extends MfcScreen
    {
        public static final PersonalInfo INSTANCE = new PersonalInfo();

        private PersonalInfo()
        {
            super(() -> new PersonalInfoFragment(), true);
        }
    }

    public static final class About extends MfcScreen
    {
        public static final About INSTANCE = new About();

        private About()
        {
            super(() -> new AboutFragment(), true);
        }
    }

    public static final class NewsNew extends MfcScreen
    {
        public static final NewsNew INSTANCE = new NewsNew();

        private NewsNew()
        {
            super(() -> new NewsFragment(0), true);
        }
    }

    public static final class NewsDetailsNew extends MfcScreen
    {
        private final String slug;

        public NewsDetailsNew(String slug)
        {
            super(() -> {
                Bundle bundle = new Bundle();
                // The key here is plain slug, unlike the serviceSlug and filialSlug keys other
                // screens use for their slugs.
                bundle.putString("slug", slug);
                Fragment fragment = new NewsDetailsFragment();
                fragment.setArguments(bundle);
                return fragment;
            }, true);
            this.slug = slug;
        }

        @Override
        public String toString()
        {
            return "NewsDetailsNew(slug=" + slug + ')';
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof NewsDetailsNew)) return false;
            final NewsDetailsNew that = (NewsDetailsNew)o;
            if (!Intrinsics.areEqual(slug, that.slug)) return false;
            return true;
        }

        @Override
        public int hashCode()
        {
            return slug.hashCode();
        }
    }

    public static final class Article extends MfcScreen
    {
        private final ArticleKey articleKey;

        public Article(ArticleKey articleKey)
        {
            super(() -> {
                Bundle bundle = new Bundle();
                // ArticleKey is stored through putSerializable, so it is Serializable; equality of
                // two Article screens then depends on ArticleKey's own equals.
                bundle.putSerializable("articleKey", articleKey);
                Fragment fragment = new ArticleFragment();
                fragment.setArguments(bundle);
                return fragment;
            }, true);
            this.articleKey = articleKey;
        }

        @Override
        public String toString()
        {
            return "Article(articleKey=" + articleKey + ')';
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof Article)) return false;
            final Article that = (Article)o;
            if (!Intrinsics.areEqual(articleKey, that.articleKey)) return false;
            return true;
        }

        @Override
        public int hashCode()
        {
            return articleKey.hashCode();
        }
    }

    public static final class ForBusiness extends MfcScreen
    {
        public static final ForBusiness INSTANCE = new ForBusiness();

        private ForBusiness()
        {
            super(() -> new ForBusinessFragment(), true);
        }
    }

    public static final class AdditionalResources extends MfcScreen
    {
        public static final AdditionalResources INSTANCE = new AdditionalResources();

        private AdditionalResources()
        {
            super(() -> new AdditionalResourcesFragment(), true);
        }
    }

    public static final class Settings extends MfcScreen
    {
        public static final Settings INSTANCE = new Settings();

        private Settings()
        {
            super(() -> new SettingsFragment(), true);
        }
    }

    public static final class Notifications extends MfcScreen
    {
        public static final Notifications INSTANCE = new Notifications();

        private Notifications()
        {
            super(() -> new NotificationsFragment(), true);
        }
    }

    public static final class Chat extends MfcScreen
    {
        public static final Chat INSTANCE = new Chat();

        private Chat()
        {
            super(() -> new ChatFragment(), true);
        }
    }

    public static final class AdditionalServices extends MfcScreen
    {
        public static final AdditionalServices INSTANCE = new AdditionalServices();

        private AdditionalServices()
        {
            // Uses the imported additionalservices fragment, not the zalvedex fragment that
            // ZalveDex opens.
            super(() -> new AdditionalServicesFragment(), true);
        }
    }

    public static final class ZalveDex extends MfcScreen
    {
        /**
         * Nested type of the Service entity; it is kept here for equality and also captured by the
         * factory lambda.
         */
        private final Service.AdditionalService additionalService;

        public ZalveDex(Service.AdditionalService additionalService)
        {
            super(() -> {
                Bundle bundle = new Bundle();
                // Stored under service, a key that does not match the field name, so anything
                // reading the bundle looks up service.
                bundle.putSerializable("service", additionalService);
                // Fully qualified because the simple name AdditionalServicesFragment already
                // refers to the imported additionalservices class used by the AdditionalServices
                // screen.
                Fragment fragment = new zalvedex.AdditionalServicesFragment();
                fragment.setArguments(bundle);
                return fragment;
            }, true);
            this.additionalService = additionalService;
        }

        @Override
        public String toString()
        {
            return "ZalveDex(additionalService=" + additionalService + ')';
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof ZalveDex)) return false;
            final ZalveDex that = (ZalveDex)o;
            if (!Intrinsics.areEqual(additionalService, that.additionalService)) return false;
            return true;
        }

        @Override
        public int hashCode()
        {
            // Same rule as the other data screens: equal services give equal hashes, and a null
            // service throws NullPointerException here.
            return additionalService.hashCode();
        }
    }
}
