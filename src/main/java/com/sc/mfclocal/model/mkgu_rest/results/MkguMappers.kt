/*
 * Converts between questionnaire XML and the Form model. parseQuestionnaireXml reads either of two
 * response layouts with TikXml into a Form of trimmed radio indicators. createXmlToSend turns a
 * Form plus answers, keyed by indicator id, into a single-line XML body. Both are stateless and
 * share only the fixed constants.
 */
package com.sc.mfclocal.model.mkgu_rest.results

import android.annotation.SuppressLint
import com.sc.mfclocal.model.entity.mkgu.Form
import com.sc.mfclocal.model.entity.mkgu.Indicator
import com.sc.mfclocal.model.entity.mkgu.IndicatorValue
import com.tickaroo.tikxml.TikXml
import okio.Buffer
import java.text.SimpleDateFormat
import java.util.Date

object MkguMappers {
    /**
     * Both constants are written verbatim, without escaping, into every body built by
     * createXmlToSend.
     */
    const val OKATO = "50401000000"
    const val AUTHORITY_ID = "123"

    /**
     * Strips only newlines, tabs and spaces from both ends; other whitespace stays.
     */
    private fun String.makeTrim() = trim('\n', '\t', ' ')

    /**
     * Callers trim first, so a whitespace-only value also ends up null.
     */
    private fun String?.emptyToNull() = this?.takeIf(String::isNotEmpty)

    // Escapes characters that would break the generated XML markup
    private fun String.escapeXml() =
        replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    /**
     * Each indicator with an answer yields one rate element; unanswered ones add nothing, and
     * foldRight keeps the indicator order. SimpleDateFormat uses the default time zone, and the Z
     * is literal text. The final replaces remove every newline, carriage return and tab, including
     * any inside the values.
     */
    @SuppressLint("SimpleDateFormat")
    fun createXmlToSend(
        requestNumber: String,
        form: Form,
        answers: Map<String, String>,
        receivedDate: Date
    )= """
    <body>
        <form-version>${form.version.escapeXml()}</form-version>
        <orderNumber>${requestNumber.escapeXml()}</orderNumber>
        <authorityId>$AUTHORITY_ID</authorityId>
        <receivedDate>${SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(receivedDate)}</receivedDate>
        <okato>$OKATO</okato>
        <byInternet>true</byInternet>
        <rates>${
            form.indicators.map {
                it.id.let { indicatorId ->
                    answers[indicatorId]?.let { valueId -> """
<rate indicator-id="${indicatorId.escapeXml()}" value-id="${valueId.escapeXml()}">${valueId.escapeXml()}</rate>"""
                    } ?: ""
                }
            }.foldRight("", String::plus)
        }
        </rates>
    </body>
""".trimIndent().replace("\n", "").replace("\r", "").replace("\t", "")

    fun parseQuestionnaireXml(formVersion: String, xml: String): Form {
        // TikXml reads from an okio source, so the string is copied into a Buffer as bytes.
        val fixedXml = Buffer().apply {
            xml.toByteArray().let {
                write(it, 0, it.size)
            }
        }
        // Any occurrence of the text FormsResponse, even in a value, selects the wrapped layout.
        val isNewFormat = xml.contains("FormsResponse")
        val bodyClass = if (isNewFormat) XmlBodyNew::class.java else XmlBody::class.java
        // With this option, XML content that is not mapped makes reading throw instead of being
        // skipped.
        val xmlBody = TikXml.Builder().exceptionOnUnreadXml(true).build()
            .read(fixedXml, bodyClass).let {
                if (isNewFormat) (it as XmlBodyNew).formsResponse.indicators to it.formsResponse.blocks
                else (it as XmlBody).indicators to it.blocks
            }
        val xmlIndicators = xmlBody.first
        val xmlBlocks = xmlBody.second

        // Indicators are sorted by numeric queue, and a missing or non-numeric queue counts as 0.
        // The sort is stable, so ties keep their document order.
        val indicators = xmlIndicators.filter { it.viewAs == "radio" }
            .sortedBy { it.queue?.toIntOrNull() ?: 0 }
            .map {
                Indicator(
                    id = it.id.makeTrim(),
                    blockTitle = xmlBlocks.single { block -> block.id == it.blockId }.title.makeTrim(),
                    title = it.title.makeTrim(),
                    description = it.description?.makeTrim().emptyToNull(),
                    values = if (it.values.size <= 1) it.values.map {
                        IndicatorValue(
                            idString = it.id,
                            title = it.title.makeTrim(),
                            altTitle = it.altTitle?.makeTrim().emptyToNull(),
                            description = it.description?.makeTrim().emptyToNull()
                        )
                    } else it.values.map {
                        IndicatorValue(
                            idString = it.id,
                            title = it.title.makeTrim(),
                            altTitle = it.altTitle?.makeTrim().emptyToNull(),
                            description = it.description?.makeTrim().emptyToNull()
                        )
                    }.reversed()
                )
            }
        return Form(
            version = formVersion,
            indicators = indicators
        )
    }
}
