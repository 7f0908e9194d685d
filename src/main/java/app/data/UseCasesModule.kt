/*
 * Hands the login screen its sources from the app component: both ESIA use cases get the auth
 * repository provider's value, and both session use cases get the account provider's.
 */
package app.data

import datasource.SessionSource
import datasource.UserDataSource

/** The login screen's sources, taken from the app component. */
class UseCasesModule(private val app: AppComponent) {
    fun provideGetUrlEsiaUseCase(): UserDataSource = app.authRepositoryProvider.get()
    fun provideGetSsoEsiaUseCase(): UserDataSource = app.authRepositoryProvider.get()
    fun provideSaveCasUserIdUseCase(): SessionSource = app.accountProvider.get()
    fun provideGetSessionSourceUseCase(): SessionSource = app.accountProvider.get()
}
