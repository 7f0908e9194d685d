/*
 * Declares the login view model as a LoadingViewModel that carries its repositories and an
 * AuthStateHolder, and names it AuthDependencies as well.
 */
package auth.esia

import app.loading.LoadingViewModel
import data.repository.AuthStateRepository
import data.repository.EsiaRepository
import mkgu.SaveMkguFormUseCase

class AuthEsiaViewModel(
    val repository: EsiaRepository,
    val urlRepository: AuthStateRepository,
    val tokenRepository: SaveMkguFormUseCase,
    val state: AuthStateHolder
) : LoadingViewModel()

typealias AuthDependencies = AuthEsiaViewModel
