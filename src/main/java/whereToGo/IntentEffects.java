/*
 * Builds a reactive effect chosen by type, from two objects fixed at construction and the value
 * passed to apply. Type 0 turns a where-to-go reload into a stream of WhereToGoChange values for
 * the presenter's switchMap. Type 1 maps a list of filial uuids to a single list of per-uuid
 * results. Any other type toggles a filial as the user's own and reports the request, completion
 * or error as FilialEvent values.
 */
package whereToGo;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import zalvedex.AdditionalServicesMapper;
import o3.ZenlaviaInteractor;
import app.filial.FilialDetailsViewModel;
import app.filial.FilialEvent;
import interactor.WhereToGoInteractor;
import datasource.ProfileDataSource;
import app.repository.UserSessionStore;
import app.registration2.ToggleResultMapper;

public final class IntentEffects implements io.reactivex.functions.Function {
   // Selects which effect apply() builds
   public final int type;
   public final Object captured;
   public final Object extra;

   @Override
   public final Object apply(Object it) {
      switch (this.type) {
         case 0:
            {
               WhereToGoState key = (WhereToGoState) this.captured;
               WhereToGoInteractor whereToGoInteractor = (WhereToGoInteractor) this.extra;
               io.reactivex.Observable result;
               // NorbeZa loads the saved zenlavia; Filial loads average times for a single
               // filial.
               if (key instanceof WhereToGoState.NorbeZa) {
                  // Each new preferences emission switches to a fresh load through
                  // FilialIdsLoader, dropping the one in progress.
                  result = ((UserSessionStore) whereToGoInteractor.zenlaviaRepo).getPreferences().switchMap(new FilialIdsLoader(whereToGoInteractor, 1));
               } else {
                  if (!(key instanceof WhereToGoState.FilialSelection)) {
                     throw new NoWhenBranchMatchedException();
                  }
                  Long filialId = ((WhereToGoState.FilialSelection) key).filialId;
                  // A null filial id sends an empty list rather than a list of one id.
                  io.reactivex.Single avgTimes = whereToGoInteractor.getZenlaviaAvgTime(filialId != null ? util.FlowUtils.listOf(filialId) : kotlin.collections.EmptyList.INSTANCE);
                  AdditionalServicesMapper mapper = new AdditionalServicesMapper(1);
                  io.reactivex.Single mapped = avgTimes.map(mapper);
                  ResultMapper errorMapper = new ResultMapper(1);
                  // Load errors go through ZenlaviaErrorMapper; LoadingZenlavia is the change
                  // reduceState turns into loading true with the list kept.
                  result = mapped.onErrorReturn(errorMapper).toObservable().startWith(WhereToGoChange.LoadingZenlavia.INSTANCE);
               }
               return result;
            }
         case 1:
            {
               ProfileDataSource interactor = (ProfileDataSource) this.captured;
               String serviceTypeUuid = (String) this.extra;
               List filialUuids = (List) it;
               // concatMapSingle subscribes to one Single at a time, so toList keeps the input
               // order; an empty list gives an empty result list, and the first failure fails the
               // whole result.
               return io.reactivex.Observable.fromIterable(filialUuids).concatMapSingle(new ToggleResultMapper(0, interactor, serviceTypeUuid)).toList();
            }
         default:
            {
               FilialDetailsViewModel viewModel = (FilialDetailsViewModel) this.captured;
               Long filialId = (Long) this.extra;
               Boolean isMy = (Boolean) it;
               int screenId = FilialDetailsViewModel.DEFAULT_VALUE;
               ZenlaviaInteractor dataSource = viewModel.dataSource;
               // Unboxing throws NullPointerException if the captured filial id is null.
               long longValue = filialId;
               io.reactivex.Single toggled = ((UserSessionStore) dataSource.userSessionStore).loadUserById(longValue).toSingleDefault(FilialEvent.ToggleMyFilialCompleted.INSTANCE);
               ToggleResultMapper mapper = new ToggleResultMapper(1, viewModel, isMy);
               // ToggleMyFilialRequested comes first, then the completion event or the value
               // ToggleResultMapper builds from the error, the view model and the requested flag.
               return toggled.onErrorReturn(mapper).toObservable().startWith(FilialEvent.ToggleMyFilialRequested.INSTANCE);
            }
      }
   }

   public IntentEffects(int type, Object captured, Object extra) {
      this.type = type;
      this.captured = captured;
      this.extra = extra;
   }
}
