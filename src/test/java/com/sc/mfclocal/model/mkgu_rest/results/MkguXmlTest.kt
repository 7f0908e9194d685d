/*
 * Checks MkguMappers' questionnaire parsing and answer writing on one small form. The same blocks
 * and indicators are embedded in two envelopes, one with the form parts directly in the body and
 * one wrapped in FormsResponse, and both must parse to the same expected Form. Another test reads
 * the raw XmlBody with a strict TikXml and writes it back. It shows that the model keeps document
 * order and that sorting, filtering and reversal happen only in the mappers. The last test builds
 * the outgoing XML from the expected form and one answer.
 */
package com.sc.mfclocal.model.mkgu_rest.results

import com.sc.mfclocal.model.entity.mkgu.Form
import com.sc.mfclocal.model.entity.mkgu.Indicator
import com.sc.mfclocal.model.entity.mkgu.IndicatorValue
import com.tickaroo.tikxml.TikXml
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.util.Date

class MkguXmlTest {
    /**
     * Block b1's text spans lines with indentation, yet the expected block title is the bare
     * words, so parsing trims block text.
     */
    private val blocks = """
        <blocks>
            <block id="b1" optional="false" queue="1">
                Время ожидания
            </block>
            <block id="b2" optional="false" queue="2">Вежливость</block>
        </blocks>"""
    /**
     * Three indicators out of order: q2 (radio, queue 2), q3 (text, queue 0) and q1 (radio, queue
     * 1). The expected form keeps q1 then q2 and drops q3, and q2's values 1, 5 come out as 5, 1.
     * The padded title and alt-title come out trimmed, and q2's empty description comes out as
     * null.
     */
    private val indicators = """
        <indicators>
            <indicator view-as="radio" block-id="b2" id="q2" queue="2">
                <title> Оцените вежливость </title>
                <description></description>
                <values>
                    <value id="1" data-type="int"><title>Плохо</title></value>
                    <value id="5" data-type="int"><title>Отлично</title><alt-title> 5 </alt-title></value>
                </values>
            </indicator>
            <indicator view-as="text" block-id="b1" id="q3" queue="0"><title>Комментарий</title></indicator>
            <indicator view-as="radio" block-id="b1" id="q1" queue="1">
                <title>Сколько ждали?</title>
                <description>Время в очереди</description>
                <values><value id="3" data-type="int"><title>До 15 минут</title></value></values>
            </indicator>
        </indicators>"""
    private val form = """<form service-type="mfc"><updated_at>2023-01-10</updated_at><version>7</version></form>"""
    private val oldXml = """<mkgu:body xmlns:mkgu="urn:mkgu" ID="f1">$form$blocks$indicators</mkgu:body>"""
    /**
     * The same content wrapped in FormsResponse, the second layout the parser accepts.
     */
    private val newXml = """<mkgu:body xmlns:mkgu="urn:mkgu" ID="f1"><FormsResponse>$form$blocks$indicators</FormsResponse></mkgu:body>"""

    /**
     * Each Indicator carries the title of the block named by its block-id; for example, q2 in b2
     * gets Вежливость.
     */
    private val expected = Form(
        "7", listOf(
            Indicator("q1", "Время ожидания", "Сколько ждали?", "Время в очереди",
                listOf(IndicatorValue("3", "До 15 минут", null, null))),
            Indicator("q2", "Вежливость", "Оцените вежливость", null,
                listOf(IndicatorValue("5", "Отлично", "5", null), IndicatorValue("1", "Плохо", null, null)))
        )
    )

    @Test
    fun parsesBothFormatsKeepingRadiosByQueueWithValuesReversed() {
        assertEquals(expected, MkguMappers.parseQuestionnaireXml("7", oldXml))
        assertEquals(expected, MkguMappers.parseQuestionnaireXml("7", newXml))
    }

    @Test(expected = IOException::class)
    fun unknownElementFailsTheParse() {
        // q3 is a text indicator that the result drops anyway, yet an unknown element inside it
        // still fails the parse, so the XML is read strictly before filtering.
        MkguMappers.parseQuestionnaireXml("7", oldXml.replace("<title>Комментарий</title>", "<hint>x</hint>"))
    }

    @Test
    fun writtenBodyReadsBack() {
        // exceptionOnUnreadXml(true) makes any element the model does not map throw, so a write
        // that produced unknown XML would fail the second read.
        val tikXml = TikXml.Builder().exceptionOnUnreadXml(true).build()
        val body = tikXml.read(Buffer().writeUtf8(oldXml), XmlBody::class.java)
        val out = Buffer()
        tikXml.write(out, body)
        val again = tikXml.read(out, XmlBody::class.java)
        assertEquals("f1", again.id)
        assertEquals("mfc", again.form.serviceType)
        assertEquals(listOf("b1", "b2"), again.blocks.map { it.id })
        // The raw model keeps XML order: the first indicator is q2, its values stay 1 then 5, and
        // queue stays the string 2.
        val q2 = again.indicators.first()
        assertEquals(listOf("1" to "Плохо", "5" to "Отлично"), q2.values.map { it.id to it.title })
        assertEquals("2", q2.queue)
        // indicators[1] is q3, which has no description element.
        assertNull(again.indicators[1].description)
    }

    @Test
    fun answersBecomeEscapedRatesInFormOrder() {
        // Order number A&1 needs escaping; only q2 is answered, so q1 gets no rate.
        val xml = MkguMappers.createXmlToSend("A&1", expected, mapOf("q2" to "5"), Date(0))
        assertTrue(xml, xml.contains("<orderNumber>A&amp;1</orderNumber>"))
        // The trailing space keeps the rates tag out of the count, so exactly one rate element is
        // written; the xml argument prints the whole document on failure.
        assertEquals(xml, 1, Regex("<rate ").findAll(xml).count())
        assertTrue(xml, xml.contains("<rates><rate indicator-id=\"q2\" value-id=\"5\">5</rate>"))
        assertTrue(xml, xml.contains("<form-version>7</form-version>"))
    }
}
