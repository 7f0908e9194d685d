package com.sc.mfclocal.model.rest.results

/**
 * Информация о среднем времени ожидания и обслуживания очереди
 */
data class FilialAvgTimeResult(val wait: Int, val serving: Int)
