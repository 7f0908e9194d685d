package steps

import com.sc.mfclocal.model.entity.registration.SignUpTypeItem
import datasource.SessionSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The sign-up type step's items: the selected position paired with the list the view shows. */
class StepListener(val portalRepo: SessionSource) {
    val signUpItemTypesLiveData = MutableStateFlow(Pair(-1, listOf<SignUpTypeItem>()))
    val signUpItemTypesFlow = signUpItemTypesLiveData.asStateFlow()
}
