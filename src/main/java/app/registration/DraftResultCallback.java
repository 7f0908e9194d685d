/*
 * Restores a saved registration draft into the view model once loading succeeds. onSuccess builds
 * one result object per step from the Draft and pushes each into the matching holder on
 * viewModel.stepResults, converting stored epoch milliseconds into Date values for the time step.
 * Only after every step holder is set does it call stateHolder.restore with the draft and those
 * step results. Errors are ignored, leaving all step state unchanged.
 */
package app.registration;

import android.util.Log;

import callback.ResultCallback;

import com.sc.mfclocal.model.entity.registration.Draft;

import errors.ErrorResult;

import app.registration.fields.ServiceFieldsResult;

import filial.FilialResult;

import kotlin.collections.CollectionsKt;

import newservice.SelectNewServiceResult;

import registration.personalinfo.PersonalInfoResult;

import kotlin.jvm.internal.Intrinsics;

import app.selecttime.flow.SelectTimeResult;

import app.registration.signup.SignUpTypeResult;


import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

final public class DraftResultCallback implements ResultCallback {
    
    public final RegistrationViewModel2 viewModel;
    
    public DraftResultCallback(RegistrationViewModel2 viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public void onError(ErrorResult error) { 
    }
    
    @Override
    public void onSuccess(Object result) {
        // The cast runs before the null check, so a wrong type fails with ClassCastException while
        // null fails the Kotlin parameter check.
        Draft draft = (Draft)result;
        Intrinsics.checkNotNullParameter(draft, "result");
        Log.d("Logs", "loadTicketResult = " + draft);
        this.viewModel.stepResults.signUpType.setValue(new SignUpTypeResult(draft.getSignUpTypeIndex(), draft.getSignUpTypeItem()));
        this.viewModel.stepResults.filial.setValue(new FilialResult(draft.getItem()));
        this.viewModel.stepResults.newService.setValue(new SelectNewServiceResult(draft.getNewEOService(), draft.getServices(), draft.getNewEOSourceFields(), draft.getNewEOZenlavia(), 16));
        this.viewModel.stepResults.serviceFields.setValue(new ServiceFieldsResult(draft.getNewEOFields(), draft.getNewEOFieldValues(), draft.getNoCaseCount(), 8));
        kotlinx.coroutines.flow.MutableStateFlow<SelectTimeResult> source = this.viewModel.stepResults.timeState;
        Iterable dates = draft.getDates();
        List dateList;
        if (dates != null) {
            // Capacity is the size when dates is a Collection and 10 otherwise; three stored times
            // give a list of three Dates in the same order.
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(dates, 10));
            Iterator iterator = dates.iterator();
            while(iterator.hasNext()) {
                // Each element must be a Number holding milliseconds since the epoch; 0 becomes
                // the epoch instant itself.
                Number number = (Number)iterator.next();
                long time = number.longValue();
                Date date = new Date(time);
                list.add(date);
            }
            
            dateList = (List)list;
        } else {
            // Missing dates stay null rather than becoming an empty list, and the selected date
            // below follows the same rule.
            dateList = null;
        }
        
        Number selectedDate = draft.getSelectedDate();
        Date selectedDay;
        if (selectedDate != null) {
            long time = selectedDate.longValue();
            selectedDay = new Date(time);
        } else {
            selectedDay = null;
        }
        
        source.setValue(new SelectTimeResult(dateList, selectedDay, draft.getTimes(), draft.getSelectedTime(), draft.getFreeSlotsNotify()));
        this.viewModel.stepResults.personalInfo.setValue(new PersonalInfoResult(draft.getFio(), draft.getPhone(), draft.getEmail(), draft.getFioValid(), draft.getPhoneValid(), draft.getEmailValid(), draft.getAgree()));
        this.viewModel.stateHolder.restore(draft, this.viewModel.stepResults);
    }
}
