/*
 * A form page pairs a fixed page kind, whose label is a string resource, with free text and is
 * identifiable through that resource.
 */
package com.sc.mfclocal.model.entity

import androidx.annotation.StringRes
import com.sc.mfckomi.R
import identity.Identifiable

data class FormPage(
        val page: Page,
        val text:String
):Identifiable{
    /**
     * The id is the page's string resource id, so two instances with the same page but different
     * text share an id.
     */
    override val id: Long = page.hintRes.toLong()
    enum class Page(
            @StringRes val hintRes:Int
    ){
        PAGE_REGISTRATION(R.string.form_page_registration),
        PAGE_MY_REQUESTS(R.string.form_page_my_requests),
        PAGE_MY_CABINET(R.string.form_page_my_cabinet),
        PAGE_TICKETS(R.string.form_page_tickets),
        PAGE_SERVICES(R.string.form_page_services),
        PAGE_ZENLAVIA(R.string.form_page_zenlavia)
    }
}
