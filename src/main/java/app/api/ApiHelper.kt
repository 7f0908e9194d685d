/*
 * Turns replies from three API clients into the app's model objects. rest serves ESIA login,
 * tickets, news, articles, services and branches; mkguRest serves rating forms; registrationRest
 * serves manage options. Each suspend method makes one call, casts the untyped reply to a
 * ServerResultObject or ServerResultList, and maps the payload, often through FilialMapper. Every
 * method that takes a page number asks for 15 items, and most copy the server's total onto each
 * item, or 0 when total is absent. Most object replies are unwrapped with !!, so a missing data
 * field reaches the caller as a NullPointerException.
 */
package app.api

import android.content.Context
import app.api.db.MkguApi
import app.data.FilialMapper
import app.news2.NewsItem2
import com.sc.mfckomi.R
import com.sc.mfclocal.model.entity.Article
import com.sc.mfclocal.model.entity.Filial
import com.sc.mfclocal.model.entity.GeoPoint
import com.sc.mfclocal.model.entity.NewsItem
import com.sc.mfclocal.model.entity.PortalSettings
import com.sc.mfclocal.model.entity.RequestStatusState
import com.sc.mfclocal.model.entity.Service
import com.sc.mfclocal.model.entity.TicketItem
import com.sc.mfclocal.model.entity.UserInfo
import com.sc.mfclocal.model.entity.mkgu.new_form.FormResult
import com.sc.mfclocal.model.entity.mkgu.new_form.SaveMkguFormRequest
import com.sc.mfclocal.model.registration_rest.RegistrationRest
import com.sc.mfclocal.model.registration_rest.results.ManageOptionsResult
import com.sc.mfclocal.model.registration_rest.results.ManageOptionsResultNewEO
import com.sc.mfclocal.model.registration_rest.toManageOptionsResult
import com.sc.mfclocal.model.rest.results.ArticleResult
import com.sc.mfclocal.model.rest.results.EsiaUrlResult
import com.sc.mfclocal.model.rest.results.FilialResult
import com.sc.mfclocal.model.rest.results.NewsDetailsResult
import com.sc.mfclocal.model.rest.results.NewsResult
import com.sc.mfclocal.model.rest.results.PortalSettingsResult
import com.sc.mfclocal.model.rest.results.RequestStatusResult
import com.sc.mfclocal.model.rest.results.ServerResultList
import com.sc.mfclocal.model.rest.results.ServerResultObject
import com.sc.mfclocal.model.rest.results.ServiceResult
import com.sc.mfclocal.model.rest.results.TicketResult
import com.sc.mfclocal.model.rest.results.TokenResult
import com.sc.mfclocal.model.rest.results.UserInfoResult
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds the three clients and the context for its whole life. It keeps no mutable state, so its
 * methods can be called in any order.
 */
class ApiHelper(
    @JvmField val rest: ApiService,
    val mkguRest: MkguApi,
    val registrationRest: RegistrationRest,
    val appContext: Context
)
{
    /** The same ApiService under the names the repositories read. */
    @JvmField val api = rest
    /**
     * This is a custom getter, so service returns rest on every read instead of holding a field of
     * its own.
     */
    val service get() = rest

    suspend fun getEsiaUrl(): String
    {
        val json = rest.fetchEsiaUrl()

        // The cast checks only the outer class at runtime. The type argument is erased, so a
        // payload of another type shows up only when data is read.
        val result: ServerResultObject<EsiaUrlResult> = json as ServerResultObject<EsiaUrlResult>

        // This throws NullPointerException when the reply carries no data.
        return result.data!!.url
    }

    suspend fun getEsiaToken(data: Map<String, String>): String
    {
        val json = rest.fetchEsiaToken(data)

        val result: ServerResultObject<TokenResult> = json as ServerResultObject<TokenResult>

        // The token is read from the Bearer object nested in the payload.
        return result.data!!.Bearer.token
    }

    suspend fun getTickets(page: Int?):  List<TicketItem>
    {
        // page may be null and is passed on unchanged.
        val json = rest.fetchQueueTickets(page, 15)

        val result: ServerResultList<TicketResult> = json as ServerResultList<TicketResult>

        return result.data.map {
            // Builds one TicketItem per entry. The number uses computed_number unless it is null
            // or empty. Otherwise it is the ticket_default_number_prefix string followed by
            // number, so an empty computed_number and number 7 give that prefix plus "7". A
            // missing affiliateUuid or email becomes an empty string and missing fields become an
            // empty map. The case count comes from the COUNT_CASES field and defaults to "0".
            TicketItem(
                it.uuid,
                it.serviceUuid,
                it.serviceName,
                it.affiliateUuid ?: "",
                it.affiliateAddress,
                it.visitTime(),
                com.ashokvarma.bottomnavigation.a_2.A(it.visitTime(), 3219),
                it.computed_number?.let { num -> if (num.isNotEmpty()) num else null } ?: (appContext.getString(R.string.ticket_default_number_prefix) + it.number),
                it.requesterName,
                it.fields ?: mapOf(),
                it.phone,
                it.email ?: "",
                it.computed_status,
                it.fields?.get("COUNT_CASES") ?: "0",
                it.cpguId
            )
        }
    }

    /**
     * Sends deleteQueueTicket for the uuid. It returns true only when the reply code is exactly
     * 200; any other code gives false.
     */
    suspend fun getTicket(uuid: String): Boolean
    {
        val json = rest.deleteQueueTicket(uuid)

        val result = json as ServerResultObject<Nothing>

        return result.code == 200
    }

    suspend fun getArticle(id: String): Article
    {
        val json = rest.fetchArticle(id)

        val result: ServerResultObject<ArticleResult> = json as ServerResultObject<ArticleResult>

        // The article sits two levels down, under original.data. A null body becomes an empty
        // string, and each gallery entry is wrapped in NewsItem.Media.
        val original = result.data!!.original.data

        return Article(
            id = original.id,
            slug = original.slug,
            name = original.name,
            body = original.body ?: "",
            image = original.image,
            gallery = original.gallery.map { NewsItem.Media(it) }
        )
    }

    suspend fun getNews(page: Int): List<NewsItem2> {
        val json = rest.fetchNews(page, 15)
        val result: ServerResultList<NewsResult> = json as ServerResultList<NewsResult>

        return result.data.map {
            // An empty image string becomes null, and false is passed for every item. The list
            // total, or 0 when absent, is stored on each item, so a total of 42 puts 42 on every
            // entry of the page.
            NewsItem2(it.id, it.slug, it.name, it.publishedDate(), if (it.image == "") null else it.image, false, result.total ?: 0)
        }
    }

    suspend fun getNewsDetails(id: String): NewsItem
    {
        val json = rest.fetchNewsDetails(id)
        val result = json as ServerResultObject<NewsDetailsResult>
        // This uses the same original.data nesting as getArticle. The counter argument is always
        // 0, and hideImage stays null when settings is absent.
        val data = result.data!!.original.data

        return NewsItem(
            data.id,
            data.slug,
            data.name,
            data.intro_text,
            data.body ?: "",
            data.publishedDate(),
            data.image,
            data.gallery.map { NewsItem.Media(it) },
            data.attachments,
            0,
            data.settings?.hideImage
        )
    }

    suspend fun getUserInfo(): UserInfo
    {
        val json = rest.fetchUserInfo()
        val result = json as ServerResultObject<UserInfoResult>
        // FilialMapper does the conversion, and the true argument is passed to it unchanged.
        return FilialMapper.toUserInfo(result.data!!, true)
    }


    suspend fun getLifeSituations(page: Int): List<Service.LifeSituation>
    {
        val json = rest.fetchSituations(page, 15)

        val result: ServerResultList<Service.LifeSituation> = json as ServerResultList<Service.LifeSituation>

        return result.data.map {
            // The server objects are changed in place. total is written into each one, so with a
            // total of 42 every returned situation has total 42.
            it.total = result.total ?: 0
            it
        }
    }

    suspend fun getRequestStatuses(): List<RequestStatusState>
    {
        // Both filter arguments are passed as null.
        val json = rest.fetchRequestStatuses(null, null)

        val result: ServerResultList<RequestStatusResult> = json as ServerResultList<RequestStatusResult>

        return result.data.map {
            // A new formatter is built for each item in the device's default locale. A created_at
            // that does not match the pattern makes parse throw ParseException.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = sdf.parse(it.created_at)
            val serviceTypeName: String? = it.serviceType?.name
            RequestStatusState(it.number, it.status, it.comment ?: "", date, it.is_new, serviceTypeName)
        }
    }

    suspend fun getRequestsForMark(): List<RequestStatusState>
    {
        // A null data list gives an empty list rather than an error.
        val result = mkguRest.getRequestsForMark(null, null).data

        return result?.map {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = sdf.parse(it.created_at)
            // The number is turned into a string. A null status becomes an empty string and a null
            // is_new becomes false.
            RequestStatusState(it.number.toString(), it.status ?: "", it.comment ?: "", date, it.is_new ?: false)
        }
            ?: listOf()
    }

    suspend fun getMkguForm(number: String): FormResult
    {
        val result = mkguRest.getForm(number)

        // This throws NullPointerException when the form reply has no data.
        return result.data!!
    }

    suspend fun saveMkguForm(request: SaveMkguFormRequest): Boolean
    {
        // The form's orderNum is passed as number and the whole request goes along with it.
        // Success means the reply code is exactly 200.
        val result = mkguRest.saveForm(
            number = request.orderNum,
            request = request
        )

        return result.code == 200
    }

    suspend fun getZenlavia(coordinates: String, location: GeoPoint?): List<Filial>
    {
        // The first two filters are always null. Latitude and longitude are null when no location
        // is given, so only coordinates is sent.
        val json = rest.fetchZenlavia(null, null, coordinates, location?.latitude, location?.longitude)
        val result: ServerResultList<FilialResult> = json as ServerResultList<FilialResult>

        // Every branch is mapped with 0 as the second argument.
        return result.data.map { FilialMapper.toFilial(it, 0) }
    }

    suspend fun getServices(page: Int, filialId: String): List<Service>
    {
        val json = rest.searchServices(filialId, page, 15)

        val result: ServerResultList<ServiceResult> = json as ServerResultList<ServiceResult>

        return result.data.map { FilialMapper.toService(it, result.total ?: 0) }
    }

    suspend fun getServicesByFilial(page: Int, filialId: String): List<Service>
    {
        // Same mapping as getServices, but the list comes from fetchDepartmentServices.
        val json = rest.fetchDepartmentServices(filialId, page, 15)

        val result: ServerResultList<ServiceResult> = json as ServerResultList<ServiceResult>

        return result.data.map { FilialMapper.toService(it, result.total ?: 0) }
    }

    suspend fun getDepartments(page: Int): List<Service.Department>
    {
        val json = rest.fetchDepartments(page, 15)
        val result: ServerResultList<Service.Department> = json as ServerResultList<Service.Department>

        // Like getLifeSituations, this writes the total into each department object in place.
        return result.data.map {
            it.total = result.total ?: 0
            it
        }
    }

    suspend fun getServiceTypes(page: Int): List<Service>
    {
        val json = rest.fetchElectronicServices(page, 15)
        val result: ServerResultList<ServiceResult> = json as ServerResultList<ServiceResult>

        return result.data.map { FilialMapper.toService(it, result.total ?: 0) }
    }

    suspend fun getServicesByName(page: Int, name: String): List<Service>
    {
        val json = rest.fetchLifeSituationServices(name, page, 15)
        val result: ServerResultList<ServiceResult> = json as ServerResultList<ServiceResult>

        return result.data.map { FilialMapper.toService(it, result.total ?: 0) }
    }

    suspend fun getPortalSettings(): PortalSettings {
        // A null body or null data returns a default PortalSettings. Otherwise the three flags
        // default to false when null, and version and the two URLs are copied as they are.
        val json = rest.fetchPortalSettings().body()?.data
        val data = json as PortalSettingsResult? ?: return PortalSettings()
        return PortalSettings(
            version = data.version,
            widgetUrl = data.widgetUrl,
            restApiUrl = data.restApiUrl,
            emailOptional = data.emailOptional ?: false,
            noAuthAllowed = data.noAuthAllowed ?: false,
            skipTypeSelection = data.skipTypeSelection ?: false,
        )
    }

    suspend fun getServiceCategories(page: Int): List<Service> {
        val json = rest.fetchPopularServices(page, 15)
        // The cast has no declared type on the left, but the mapping is the same as the other
        // service lists.
        val result = json as ServerResultList<ServiceResult>
        return result.data.map { FilialMapper.toService(it, result.total ?: 0) }
    }

    suspend fun getServicesByType(page: Int, typeId: String): List<Service>
    {
        val json = rest.fetchReceiverServices(typeId, page, 15)
        val result: ServerResultList<ServiceResult> = json as ServerResultList<ServiceResult>

        return result.data.map { FilialMapper.toService(it, result.total ?: 0) }
    }

    suspend fun getReceivers(page: Int): List<Service.Receiver>
    {
        val json = rest.fetchServiceRecipients(page, 15)
        val result: ServerResultList<Service.Receiver> = json as ServerResultList<Service.Receiver>

        // Each receiver is given the list total in place, or 0 when the server sends none.
        return result.data.map {
            it.total = result.total ?: 0
            it
        }
    }

    suspend fun getManageOptions(): ManageOptionsResult
    {
        // The result is fetched in the ManageOptionsResultNewEO form and converted with
        // toManageOptionsResult, so callers still get a ManageOptionsResult. A reply with null
        // data throws NullPointerException.
        val jsonNew = registrationRest.getManageOptionsNewEONew()

        val resultNew: ServerResultObject<ManageOptionsResultNewEO> = jsonNew as ServerResultObject<ManageOptionsResultNewEO>

        return resultNew.data!!.toManageOptionsResult()

    }
}
