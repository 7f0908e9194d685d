package app.selvalia

import app.registration.RegistrationInput
import com.sc.mfclocal.navigation.MfcScreen
import pf.Router

// The start screen's buttons: login, services, offices, the region's site, booking, about.
fun Router.phoneLogin() = navigateTo(MfcScreen.AuthEsia.INSTANCE)
fun Router.services() = navigateTo(MfcScreen.Services.INSTANCE)
fun Router.fillialList() = navigateTo(MfcScreen.ZenlaviaNew.INSTANCE)
fun Router.cityApi() = navigateTo(MfcScreen.Site.INSTANCE)
fun Router.esiaAuth() = navigateTo(MfcScreen.Registration(RegistrationInput.NewInput()))
fun Router.about() = navigateTo(MfcScreen.About.INSTANCE)
