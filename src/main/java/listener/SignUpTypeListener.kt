/*
 * Alias that lets callers use steps.StepListener under the name SignUpTypeListener.
 */
package listener

typealias SignUpTypeListener = steps.StepListener
