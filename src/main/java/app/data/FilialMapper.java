/*
 * Converts network results into app entities and entities into list and navigation items, cleaning
 * values on the way: blank texts mostly become null and missing lists mostly become empty. It also
 * canonicalizes URL hosts: toCanonicalHost hands any host containing a colon to parseIpv6 and
 * formats the 16 bytes back, while other hosts go through IDN and a character check. toErrorState
 * turns HTTP, network and domain exceptions into ErrorResult values, and the rest are small
 * coroutine, collection, color and view helpers. All methods are static and keep no state between
 * calls; throwables caught in them are rethrown unchanged through sneakyThrow.
 */
package app.data;

import android.content.Context;
import android.view.View;
import android.widget.ViewAnimator;

import app.browser.ToolbarHost;
import app.di.scoped.Provider;
import errors.ErrorResult;
import app.filial3.FilialItem;
import app.mask.PhoneMask;
import app.service.model.ServiceItem;

import com.sc.mfclocal.model.entity.Filial;
import com.sc.mfclocal.model.entity.GeoPoint;
import com.sc.mfclocal.model.entity.Service;
import com.sc.mfclocal.model.entity.UserInfo;
import com.sc.mfclocal.model.entity.mkgu.MkguException;
import com.sc.mfclocal.model.entity.registration.RegistrationException;
import com.sc.mfclocal.model.exception.PhoneNotFilledException;
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult;
import com.sc.mfclocal.model.rest.results.FilialResult;
import com.sc.mfclocal.model.rest.results.ServiceResult;
import com.sc.mfclocal.model.rest.results.UserInfoResult;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.io.IOException;
import java.net.IDN;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChannelFlowKt;

import retrofit2.HttpException;

import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;

public class FilialMapper {
    public static CacheStore diManager;

    /**
     * Formats s with the shared PhoneMask instance, passing the text with its caret at position 0
     * and false as the second applyMask argument, and returns only the resulting text, dropping
     * the caret.
     */
    public static String requestString(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        PhoneMask.Companion.getClass();
        return PhoneMask.Companion.getInstance().applyMask(new com.redmadrobot.inputmask.model.CaretString(s, 0), false).caretString.string;
    }

    /**
     * Parses the IPv6 text input[start, limit) into 16 bytes, or returns null when it is not a
     * valid address. Groups of one to four hex digits fill two bytes each, one "::" may stand for
     * a run of zero groups, and the last 32 bits may be written as dotted IPv4. Example "1::2":
     * group 1 fills bytes 0-1, "::" sets compress to 4, group 2 lands at bytes 4-5, and the final
     * shift moves it to bytes 14-15 and zeroes 4-13.
     */
    public static InetAddress parseIpv6(int start, int limit, String input) {
        try {
            byte[] address = new byte[16];
            // b is the next byte of address to fill and stays even; compress is the byte index
            // where the "::" gap begins, or -1 if none was seen; groupOffset is where the current
            // group's text starts.
            int b = 0;
            int compress = -1;
            int groupOffset = -1;
            while (start < limit) {
                // Eight groups are already filled, so any further text is one group too many.
                if (b == 16) {
                    return null;
                }
                int afterColons = start + 2;
                if (afterColons <= limit && StringsKt.startsWith(input, "::", start, false)) {
                    // "::" may appear only once and marks the compressed run of zero groups
                    if (compress != -1) {
                        return null;
                    }
                    // The "::" stands for at least one zero group, so two bytes stay zero before
                    // compress marks where the shifted tail will start.
                    b += 2;
                    compress = b;
                    // A trailing "::", as in "1::", ends parsing here; the zero fill after the
                    // loop supplies the rest.
                    if (afterColons == limit) {
                        break;
                    }
                    groupOffset = afterColons;
                } else {
                    // After the first group, a group must be introduced by ':', or the text at
                    // start is the '.' that follows the first octet of an embedded IPv4 address.
                    if (b != 0) {
                        if (!StringsKt.startsWith(input, ":", start, false)) {
                            if (StringsKt.startsWith(input, ".", start, false)) {
                                // A trailing dotted IPv4 address fills the last four bytes
                                int addressOffset = b - 2;
                                // The previous hex group was really the first decimal octet, so
                                // its two bytes are overwritten and reading restarts at
                                // groupOffset, the start of that group.
                                int ipv4Index = addressOffset;
                                boolean ipv4Valid = true;
                                while (groupOffset < limit) {
                                    if (ipv4Index == 16) {
                                        ipv4Valid = false;
                                        break;
                                    }
                                    // Octets after the first must be separated by a single '.'.
                                    if (ipv4Index != addressOffset) {
                                        if (input.charAt(groupOffset) != '.') {
                                            ipv4Valid = false;
                                            break;
                                        }
                                        groupOffset++;
                                    }
                                    int pos = groupOffset;
                                    int octet = 0;
                                    boolean octetValid = true;
                                    while (pos < limit) {
                                        char charAt = input.charAt(pos);
                                        // 48 and 57 are the character codes of '0' and '9'; this
                                        // octet ends at the first non-digit.
                                        if (Intrinsics.compare(charAt, 48) < 0 || Intrinsics.compare(charAt, 57) > 0) {
                                            break;
                                        }
                                        // A digit after a leading zero is rejected, so "01" fails
                                        // while "0" alone is accepted.
                                        if (octet == 0 && groupOffset != pos) {
                                            octetValid = false;
                                            break;
                                        }
                                        octet = octet * 10 + charAt - 48;
                                        // Values over 255 are rejected, e.g. "256" fails on its
                                        // last digit.
                                        if (octet > 255) {
                                            octetValid = false;
                                            break;
                                        }
                                        pos++;
                                    }
                                    // An octet with no digits, as in "1..2", fails too.
                                    if (!octetValid || pos - groupOffset == 0) {
                                        ipv4Valid = false;
                                        break;
                                    }
                                    address[ipv4Index] = (byte) octet;
                                    ipv4Index++;
                                    groupOffset = pos;
                                }
                                // Exactly four octets are required, filling bytes addressOffset to
                                // addressOffset + 3.
                                if (!ipv4Valid || ipv4Index != addressOffset + 4) {
                                    return null;
                                }
                                // b was addressOffset + 2 and becomes addressOffset + 4; the loop
                                // ends because nothing may follow the IPv4 part.
                                b += 2;
                                break;
                            }
                            return null;
                        }
                        start++;
                    }
                    groupOffset = start;
                }
                start = groupOffset;
                int value = 0;
                // Reads hex digits up to the first non-hex character; the value only reaches the
                // array if the length check below passes, so at most 0xFFFF is stored.
                for (; start < limit; start++) {
                    int digit = okhttp3.internal.Util.parseHexDigit(input.charAt(start));
                    if (digit == -1) {
                        break;
                    }
                    value = (value << 4) + digit;
                }
                int groupLength = start - groupOffset;
                // Empty groups and groups of five or more digits, e.g. "12345", make the whole
                // address invalid.
                if (groupLength == 0 || groupLength > 4) {
                    return null;
                }
                int next = b + 1;
                // Stores the 16-bit group big-endian: "abcd" puts 0xab, then 0xcd.
                address[b] = (byte) (value >>> 8 & 0xff);
                b = next + 1;
                address[next] = (byte) (value & 0xff);
            }
            // Fewer than eight groups are valid only when "::" was present.
            if (b != 16) {
                if (compress == -1) {
                    return null;
                }
                int moved = b - compress;
                System.arraycopy(address, compress, address, 16 - moved, moved);
                Arrays.fill(address, compress, 16 - b + compress, (byte) 0);
            }
            // getByAddress builds the InetAddress from the raw bytes without a name lookup.
            return InetAddress.getByAddress(address);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends throwable to the CoroutineExceptionHandler found in context, or to the global
     * uncaught-exception handling when context has none. If that handler itself throws, a new
     * RuntimeException wrapping the handler's error, with the original attached as suppressed,
     * goes to the global handling instead; a handler that rethrows the same throwable passes it on
     * unwrapped.
     */
    public static void handleUncaughtException(CoroutineContext context,
                                               Throwable throwable) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, throwable);
                return;
            }
        } catch (Throwable handlerError) {
            if (throwable != handlerError) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                kotlin.ExceptionsKt.addSuppressed(runtimeException, throwable);
                throwable = runtimeException;
            }
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, throwable);
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, throwable);
    }

    /**
     * When paramBoolean is true, turns on the ToolbarHost progress indicator and then shows
     * alertdialog; keyboardContext must implement ToolbarHost or the cast throws
     * ClassCastException. When false, the dialog is only dismissed and the progress state is left
     * unchanged.
     */
    public static void showDialog(androidx.appcompat.app.AlertDialog alertdialog,
                                  boolean paramBoolean, Context keyboardContext) {
        Intrinsics.checkNotNullParameter(alertdialog, "<this>");
        Intrinsics.checkNotNullParameter(keyboardContext, "keyboardContext");
        if (paramBoolean) {
            ((ToolbarHost) keyboardContext).showProgress(true);
            alertdialog.show();
        } else {
            alertdialog.dismiss();
        }
    }

    /**
     * Switches viewAnimator to child index randomChange, calling setDisplayedChild only when that
     * child is not already displayed.
     */
    public static void showChild(ViewAnimator viewAnimator, int randomChange) {
        viewAnimator.getInAnimation();
        viewAnimator.getOutAnimation();
        if (randomChange != viewAnimator.getDisplayedChild()) {
            viewAnimator.setDisplayedChild(randomChange);
        }
    }

    /**
     * Returns the host in canonical form, or null when it is not a valid host. Hosts containing
     * ':' are parsed as IPv6, with or without surrounding brackets, and rewritten in the shortest
     * form; other hosts are converted by IDN to ASCII, lowercased and checked for forbidden
     * characters.
     */
    public static String toCanonicalHost(String host) {
        Intrinsics.checkNotNullParameter(host, "$this$toCanonicalHost");
        if (StringsKt.contains(host, ":", false)) {
            InetAddress inetAddress;
            if (StringsKt.startsWith(host, "[", false) && host.endsWith("]")) {
                inetAddress = parseIpv6(1, host.length() - 1, host);
            } else {
                inetAddress = parseIpv6(0, host.length(), host);
            }
            if (inetAddress == null) {
                return null;
            }
            byte[] address2 = inetAddress.getAddress();
            if (address2.length == 16) {
                // Find the longest run of zero groups to compress with "::"
                int i10 = -1;
                // i10 is the byte index where the best run starts, or -1 for none, and i11 its
                // length in bytes. Only runs of at least two zero groups (4 bytes) count, and a
                // later run must be strictly longer to replace an earlier one, so the first
                // longest run wins.
                int i11 = 0;
                int i12 = 0;
                while (i12 < address2.length) {
                    int i13 = i12;
                    while (i13 < 16 && address2[i13] == 0 && address2[i13 + 1] == 0) {
                        i13 += 2;
                    }
                    int i14 = i13 - i12;
                    if (i14 > i11 && i14 >= 4) {
                        i10 = i12;
                        i11 = i14;
                    }
                    // Skips past the zero run and the non-zero group that ended it.
                    i12 = i13 + 2;
                }
                okio.Buffer buffer = new okio.Buffer();
                int i16 = 0;
                while (i16 < address2.length) {
                    // The compressed run writes one ':' and the next group adds its own leading
                    // ':', giving "::"; when the run reaches the end a second ':' is written here,
                    // so an all-zero address gives "::".
                    if (i16 == i10) {
                        buffer.writeByte(58);
                        i16 += i11;
                        if (i16 == 16) {
                            buffer.writeByte(58);
                        }
                    } else {
                        if (i16 > 0) {
                            buffer.writeByte(58);
                        }
                        byte[] bytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
                        // Writes the 16-bit group as hex without leading zeros, e.g. bytes 0x00
                        // 0x01 give "1"; so 1:0:0:0:0:0:0:2 comes out as "1::2".
                        buffer.writeHexadecimalUnsignedLong(((address2[i16] & 0xFF) << 8) | (address2[i16 + 1] & 0xFF));
                        i16 += 2;
                    }
                }
                return buffer.readUtf8();
            }
            if (address2.length == 4) {
                String hostAddress = inetAddress.getHostAddress();
                return hostAddress;
            }
            throw new AssertionError("Invalid IPv6 address: '" + host + '\'');
        } else {
            String ascii;
            try {
                // IDN.toASCII converts internationalized labels to their ASCII form and throws
                // IllegalArgumentException for names it cannot convert, which the catch below
                // turns into null.
                ascii = IDN.toASCII(host);
                Intrinsics.checkNotNullExpressionValue(ascii, "IDN.toASCII(host)");
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                String lowercase;
                lowercase = ascii.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowercase, "(this as java.lang.String).toLowerCase(locale)");
                // An empty name, such as one from an empty host, is not a valid host.
                if (lowercase.length() == 0) {
                    return null;
                }
                boolean containsInvalidChar = false;
                {
                    int i10 = lowercase.length();
                    int i11 = 0;
                    char charAt;
                    while (i11 < i10) {
                        charAt = lowercase.charAt(i11);
                        // Rejects control characters (code 31 and below), code 127 and above, and
                        // any of space # % / : ? @ [ \ ]. Example: "Example.COM" passes and is
                        // returned as "example.com".
                        if (Intrinsics.compare(charAt, 31) <= 0 || Intrinsics.compare(charAt, 127) >= 0 || StringsKt.indexOf(" #%/:?@[\\]", charAt, 0, false) != -1) {
                            containsInvalidChar = true;
                            break;
                        } else {
                            i11++;
                        }
                    }
                }
                if (containsInvalidChar) {
                    return null;
                }

                return lowercase;
            } catch (IllegalArgumentException illegalArgumentException) {
                return null;
            }
        }
    }

    /**
     * Builds a Filial from a FilialResult: blank uuid, address and director become null, a missing
     * map or coordinate becomes 0.0, and missing email or phone lists become empty lists.
     * userFilial is boxed and passed as the last constructor argument; the other arguments not
     * taken from result are fixed values.
     */
    public static Filial toFilial(FilialResult result, int userFilial) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        long j10 = result.getId();
        String extId = result.getExt_id();
        String uuid = result.getUuid();
        if (uuid == null || StringsKt.isBlank(uuid)) {
            uuid = null;
        }
        String name = result.getName();
        String slug = result.getSlug();
        int pcs = result.getPcs();
        double lat = 0.0;
        double lon = 0.0;
        FilialResult.Map map = result.getMap();
        if (map != null) {
            Double mapLat = map.getLat();
            if (mapLat != null) {
                lat = mapLat;
            }
        }
        FilialResult.Map map2 = result.getMap();
        if (map2 != null) {
            Double mapLon = map2.getLon();
            if (mapLon != null) {
                lon = mapLon;
            }
        }
        GeoPoint geoPoint = new GeoPoint(lat, lon);
        String address = result.getAddress();
        if (address == null || StringsKt.isBlank(address)) {
            address = null;
        }
        String director = result.getDirector();
        if (director == null || StringsKt.isBlank(director)) {
            director = null;
        }
        List<String> emails = result.getEmails();
        List emailList = emails == null ? EmptyList.INSTANCE : emails;
        List<String> phones = result.getPhones();
        List phoneList = phones == null ? EmptyList.INSTANCE : phones;
        Long eoId = result.getEo_id();
        Integer userFilialIndex = userFilial;
        return new Filial(j10, extId, uuid, name, slug, pcs, geoPoint, address, director, "", null, emailList, phoneList, EmptyList.INSTANCE, eoId, false, null, userFilialIndex);
    }

    /**
     * Copies the display fields of filiali into a FilialItem; a null address becomes "" and eo_id
     * is turned into text with String.valueOf.
     */
    public static FilialItem toFilialItem(Filial filiali) {
        Intrinsics.checkNotNullParameter(filiali, "<this>");
        String title = filiali.getTitle();
        String address = filiali.getAddress();
        if (address == null) {
            address = "";
        }
        GeoPoint geoPoint = filiali.getGeoPoint();
        boolean userFilial = filiali.isUserFilial();
        GeoPoint currentLocation = filiali.getCurrentLocation();
        String slug = filiali.getSlug();
        String eoIds = String.valueOf(filiali.getEo_id());
        return new FilialItem(title, address, userFilial, geoPoint, currentLocation, slug, eoIds);
    }

    /**
     * Builds a ZenlaviaResult from filial with type "LOCATION", an empty coordinate text and an
     * empty list. Address and extId must be non-null, or checkNotNull throws.
     */
    public static ZenlaviaResult toZenlaviaResult(Filial filial) {
        Intrinsics.checkNotNullParameter(filial, "<this>");
        String address = filial.getAddress();
        Intrinsics.checkNotNull(address);
        EmptyList emptyList = EmptyList.INSTANCE;
        String extId = filial.getExtId();
        Intrinsics.checkNotNull(extId);
        // extId must be a decimal integer, or parseInt throws NumberFormatException.
        int parseInt = Integer.parseInt(extId);
        long j10 = filial.getId();
        String title = filial.getTitle();
        String type = "LOCATION";
        String coord = "";
        // The long id is narrowed to int, keeping its low 32 bits.
        return new ZenlaviaResult(address, false, emptyList, parseInt, (int) j10, title, type, coord, false, filial.getEo_id());
    }

    /**
     * Builds a Service from a ServiceResult: null extId and body become "", blank optional texts
     * become null, and each nested result list is mapped to its entity type or, if missing,
     * replaced by an empty list. eHub is passed as the last constructor argument.
     */
    public static Service toService(ServiceResult result, int eHub) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        long servicevariantId = result.getId();
        String extId = result.getExt_id();

        if ((extId == null)) {
            extId = "";
        }
        String uuid = result.getUuid();
        if (uuid == null || StringsKt.isBlank(uuid)) {
            uuid = null;
        }
        String name = result.getName();
        String body = result.getBody();
        if (body == null) {
            body = "";
        }
        String slug = result.getSlug();
        String paymentInfoText = result.getPaymentInfoText();
        // A text is kept only when it is non-null and not blank; whitespace alone counts as blank.
        String paymentInfoText2 = paymentInfoText != null && !StringsKt.isBlank(paymentInfoText) ? paymentInfoText : null;
        String timeTermText = result.getTimeTermText();
        String timeTermText2 = timeTermText != null && !StringsKt.isBlank(timeTermText) ? timeTermText : null;
        String rejectReasonsText = result.getRejectReasonsText();
        String rejectReasonsText2 = rejectReasonsText != null && !StringsKt.isBlank(rejectReasonsText) ? rejectReasonsText : null;
        String serviceResultText = result.getServiceResultText();
        String serviceResultText2 = serviceResultText != null && !StringsKt.isBlank(serviceResultText) ? serviceResultText : null;
        String otherText = result.getOtherText();
        if (otherText == null || StringsKt.isBlank(otherText)) {
            otherText = null;
        }
        String documentsText = result.getDocumentsText();
        String documentsText2 = documentsText != null && !StringsKt.isBlank(documentsText) ? documentsText : null;
        String serviceOrderingText = result.getServiceOrderingText();
        String serviceOrderingText2 = serviceOrderingText != null && !StringsKt.isBlank(serviceOrderingText) ? serviceOrderingText : null;
        boolean terminatorID = result.getEgpu();
        boolean chanceOrder = result.getTop();
        ServiceResult.DepartmentResult department = result.getDepartment();
        Service.Department department2 = null;
        if (department != null) {
            department2 = new Service.Department(department.getId(), department.getName(), department.getSlug(), 0);
        }
        Iterable lifeSituations = result.getLife_situations();
        List lifeSituationList;
        if (lifeSituations != null) {
            // collectionSizeOrDefault sizes the new list from the source when it is a Collection
            // and uses 10 otherwise.
            ArrayList lifeSituationItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lifeSituations, 10));
            for (ServiceResult.LifeSituationResult lifeSituation : (Iterable<ServiceResult.LifeSituationResult>) lifeSituations) {
                lifeSituationItems.add(new Service.LifeSituation(lifeSituation.getId(), lifeSituation.getName(), lifeSituation.getSlug(), 0));
            }
            lifeSituationList = lifeSituationItems;
        } else {
            lifeSituationList = EmptyList.INSTANCE;
        }
        Iterable recipients = result.getRecipients();
        List recipientList;
        if (recipients != null) {
            ArrayList recipientItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recipients, 10));
            for (ServiceResult.ReceiverResult receiver : (Iterable<ServiceResult.ReceiverResult>) recipients) {
                recipientItems.add(new Service.Receiver(receiver.getId(), receiver.getName(), receiver.getSlug(), 0));
            }
            recipientList = recipientItems;
        } else {
            recipientList = EmptyList.INSTANCE;
        }
        Iterable otherdocuments = result.getOtherdocuments();
        List otherDocumentList;
        if (otherdocuments != null) {
            ArrayList otherDocumentItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(otherdocuments, 10));
            for (ServiceResult.FileResult fileResult : (Iterable<ServiceResult.FileResult>) otherdocuments) {
                otherDocumentItems.add(new Service.File(fileResult.getName(), fileResult.getFilename()));
            }
            otherDocumentList = otherDocumentItems;
        } else {
            otherDocumentList = EmptyList.INSTANCE;
        }
        Iterable legalactsList = result.getLegalactsfiles();
        List legalActsList;
        if (legalactsList != null) {
            ArrayList legalActItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(legalactsList, 10));
            for (ServiceResult.FileResult fileResult : (Iterable<ServiceResult.FileResult>) legalactsList) {
                legalActItems.add(new Service.File(fileResult.getName(), fileResult.getFilename()));
            }
            legalActsList = legalActItems;
        } else {
            legalActsList = EmptyList.INSTANCE;
        }
        Iterable documentsfiles = result.getDocumentsfiles();
        List documentsList;
        if (documentsfiles != null) {
            ArrayList documentItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documentsfiles, 10));
            for (ServiceResult.FileResult fileResult : (Iterable<ServiceResult.FileResult>) documentsfiles) {
                documentItems.add(new Service.File(fileResult.getName(), fileResult.getFilename()));
            }
            documentsList = documentItems;
        } else {
            documentsList = EmptyList.INSTANCE;
        }
        // Unlike the other lists, a missing zenlavia list stays null instead of becoming empty.
        Iterable zenlavia = result.getZenlavia();
        ArrayList<Service.Filial> children;
        if (zenlavia != null) {
            children = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(zenlavia, 10));
            for (ServiceResult.Filial filial : (Iterable<ServiceResult.Filial>) zenlavia) {
                children.add(new Service.Filial(filial.getId(), filial.getExt_id(), filial.getName(), filial.getSlug()));
            }
        } else {
            children = null;
        }
        // The constructor takes getTop before getEgpu, so chanceOrder goes in ahead of
        // terminatorID.
        return new Service(servicevariantId, extId, uuid, name, body, slug, chanceOrder, terminatorID, paymentInfoText2, timeTermText2, serviceResultText2, rejectReasonsText2, otherText, documentsText2, serviceOrderingText2, department2, lifeSituationList, recipientList, otherDocumentList, legalActsList, documentsList, children, eHub);
    }

    public static ServiceItem mapService(Service service) {
        return toServiceItem(service);
    }

    /**
     * Copies name, the EPGU flag, total and slug into a ServiceItem.
     */
    public static ServiceItem toServiceItem(Service servicei) {
        Intrinsics.checkNotNullParameter(servicei, "<this>");
        String name = servicei.getName();
        boolean epgu = servicei.isEpgu();
        int total = servicei.getTotal();

        String slug = servicei.getSlug();

        return new ServiceItem(name, epgu, slug, total);
    }

    /**
     * getZenlavia must not be null, because it is iterated directly.
     */
    public static UserInfo toUserInfo(UserInfoResult userInfoResult, boolean beforeT) {
        // Any throwable raised below, PhoneNotFilledException included, is rethrown unchanged
        // through sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(userInfoResult, "<this>");
            long authClient = userInfoResult.getId();
            String uuid = userInfoResult.getUuid();
            String autoSelected = userInfoResult.getName();
            String email = userInfoResult.getEmail();
            String phone;
            // A missing phone is an error when beforeT is true, which toErrorState reports as
            // PHONE_NOT_FILLED; otherwise it becomes "".
            if (userInfoResult.getPhone() != null) {
                phone = userInfoResult.getPhone();
            } else {
                if (beforeT) {
                    throw new PhoneNotFilledException();
                }
                phone = "";
            }
            String snils = userInfoResult.getSnils();
            Iterable<UserInfoResult.Filial> zenlavia = userInfoResult.getZenlavia();
            // Collects the id of each zenlavia entry in list order.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(zenlavia, 10));
            Iterator<UserInfoResult.Filial> it = zenlavia.iterator();
            while (it.hasNext()) {
                arrayList.add(Long.valueOf(it.next().getId()));
            }
            // Zenlavia without an eo_id are skipped, so this list can be shorter than the id list
            // and the indexes need not line up.
            Iterable<UserInfoResult.Filial> lorvoria = userInfoResult.getZenlavia();
            ArrayList arrayList2 = new ArrayList();
            for (UserInfoResult.Filial filial : lorvoria) {
                Long eoId = filial.getEo_id();
                if (eoId != null) {
                    arrayList2.add(eoId);
                }
            }
            return new UserInfo(authClient, uuid, autoSelected, email, phone, snils, arrayList, arrayList2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps an exception to an ErrorResult. HTTP errors keep their message and status code for 400,
     * 401, 403, 404, 405, 409 and 500; any other status, e.g. 502, gives "Unknown Error!" with
     * code 0. Non-HTTP exceptions get a type chosen by class and no code.
     */
    public static ErrorResult toErrorState(Exception exception) {
        Integer unknownCode = 0;
        if (exception instanceof HttpException) {
            HttpException httpException = (HttpException) exception;
            int code = httpException.code();
            switch (code) {
                case 400:
                    return new ErrorResult(httpException.message(), Integer.valueOf(code), ErrorResult.ErrorType.BAD_REQUEST);
                case 401:
                    return new ErrorResult(httpException.message(), Integer.valueOf(code), ErrorResult.ErrorType.UNAUTHORIZED);
                case 403:
                    return new ErrorResult(httpException.message(), Integer.valueOf(code), ErrorResult.ErrorType.FORBIDDEN);
                case 404:
                    return new ErrorResult(httpException.message(), Integer.valueOf(code), ErrorResult.ErrorType.NOT_FOUND);
                case 405:
                    return new ErrorResult(httpException.message(), Integer.valueOf(code), ErrorResult.ErrorType.METHOD_NOT_ALLOWED);
                case 409:
                    return new ErrorResult(httpException.message(), Integer.valueOf(code), ErrorResult.ErrorType.CONFLICT);
                case 500:
                    return new ErrorResult(httpException.message(), Integer.valueOf(code), ErrorResult.ErrorType.INTERNAL_SERVER_ERROR);
                default:
                    return new ErrorResult("Unknown Error!", unknownCode, ErrorResult.ErrorType.UNKNOWN_ERROR);
            }
        }
        // SocketTimeoutException is a subclass of IOException, so it is tested first to report
        // TIMEOUT rather than NO_CONNECTION; anything unmatched falls back to UNKNOWN_ERROR with
        // code 0.
        return exception instanceof MkguException ? new ErrorResult(((MkguException) exception).getStatus(), null, ErrorResult.ErrorType.GET_MKGU_FORM_FAILED) : exception instanceof RegistrationException ? new ErrorResult(((RegistrationException) exception).getMessage(), null, ErrorResult.ErrorType.REGISTRATION_FAILED) : exception instanceof PhoneNotFilledException ? new ErrorResult(((PhoneNotFilledException) exception).getMessage(), null, ErrorResult.ErrorType.PHONE_NOT_FILLED) : exception instanceof SocketTimeoutException ? new ErrorResult(((SocketTimeoutException) exception).getMessage(), null, ErrorResult.ErrorType.TIMEOUT) : exception instanceof IOException ? new ErrorResult(((IOException) exception).getMessage(), null, ErrorResult.ErrorType.NO_CONNECTION) : new ErrorResult("Unknown Error!", unknownCode, ErrorResult.ErrorType.UNKNOWN_ERROR);
    }

    public static Object withThreadContext(CoroutineContext context, Unit value, Object countOrElement, Function2 block, Continuation continuation) {
        // kotlinx.coroutines' withContextUndispatched: block runs in context, and the thread context
        // is restored even when block throws.
        return ChannelFlowKt.withContextUndispatched(context, value, countOrElement, block, continuation);
    }

    /**
     * Null-tolerant comparison: the same reference, two nulls included, is equal, and null sorts
     * before any non-null value, so (null, 5) gives -1 and (5, null) gives 1; otherwise compareTo
     * decides.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * Wraps exception in a Kotlin Result failure value, the form throwIfFailure recognizes and
     * rethrows.
     */
    public static Object toFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return kotlin.ResultKt.createFailure(exception);
    }

    /**
     * Turns an expected entry count into a HashMap capacity that keeps the entries under the 0.75
     * load factor: negatives are returned as is, counts below 3 get one extra slot (2 gives 3),
     * larger counts get count / 0.75 + 1 (12 gives 16 + 1 = 17), and counts from 2^30 up give
     * Integer.MAX_VALUE.
     */
    public static int hashCapacity(int count) {
        if (count < 0) {
            return count;
        }
        if (count < 3) {
            return count + 1;
        }
        if (count < 1073741824) {
            return (int) ((count / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static void setVisible(View paramView, boolean visible) {
        int i;
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden view also gives up its layout space.
        if (visible) {
            i = 0;
        } else {
            i = 8;
        }
        paramView.setVisibility(i);
    }

    /**
     * Throws the exception held by a Kotlin Result failure; any other value, including a plain
     * success value or null, returns normally.
     */
    public static void throwIfFailure(Object obj) {
        try {
            if ((obj instanceof kotlin.Result.Failure)) {
                throw ((kotlin.Result.Failure) obj).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Kotlin's hash-map capacity for the expected number of entries (kotlin.collections.MapsKt.mapCapacity). */
    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    /**
     * Drops the alpha byte and formats the remaining RGB as '#' plus six uppercase, zero-padded
     * hex digits: 0xFF336699 gives "#336699" and 255 gives "#0000FF".
     */
    public static String toHexColor(int colorId) {
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = Integer.valueOf(colorId & 0xFFFFFF);
        String format = String.format("#%06X", Arrays.copyOf(arrayOfObject, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    /**
     * Copies the first entry in insertion order into an immutable single-entry map; an empty map
     * makes iterator().next() throw NoSuchElementException.
     */
    public static Map singleEntryMap(LinkedHashMap linkedHashMap) {
        Map.Entry entry = (Map.Entry) linkedHashMap.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());

        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");

        return singletonMap;
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so thrown passes through unchanged; the RuntimeException return
        // type only lets callers write throw sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
