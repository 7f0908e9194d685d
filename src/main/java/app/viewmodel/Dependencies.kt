/*
 * Gives app.loading.LoadingViewModel the second name Dependencies for callers.
 */
package app.viewmodel

typealias Dependencies = app.loading.LoadingViewModel
