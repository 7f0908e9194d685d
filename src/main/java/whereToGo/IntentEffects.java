package whereToGo;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import zalvedex.AdditionalServicesMapper;
import datasource.DataSource;
import app.filial.FilialDetailsViewModel;
import app.filial.FilialEvent;
import interactor.WhereToGoInteractor;
import registration.WhereToRegisterInteractor;
import repository.FilialsRepo;
import whereToGo.ResultMapper;

/**
 * Builds the effect for one intent; captured, extra and the argument must be of the types cast in
 * the chosen case.
 */
public final class IntentEffects implements xc.f_2 {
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
               tc.m_2 result;
               // NorbeZa loads the saved zenlavia; Filial loads average times for a single
               // filial.
               if (key instanceof WhereToGoState.NorbeZa) {
                  result = ((FilialsRepo) whereToGoInteractor.zenlaviaRepo).getNorbeZa().t(new ZenlaviaSwitchMapper(whereToGoInteractor, 1));
               } else {
                  if (!(key instanceof WhereToGoState.Filial)) {
                     // Any other state subtype is rejected here.
                     throw new NoWhenBranchMatchedException();
                  }
                  Long filialId = ((WhereToGoState.Filial) key).filialId;
                  // A null filialId passes ud.l_2.s instead of the wrapped id.
                  hd.e avgTimes = whereToGoInteractor.getZenlaviaAvgTime(filialId != null ? util.FlowUtils.listOf(filialId) : ud.l_2.s);
                  AdditionalServicesMapper mapper = new AdditionalServicesMapper(1);
                  hd.i_2 mapped = new hd.i_2<>(avgTimes, mapper);
                  ZenlaviaErrorMapper errorMapper = new ZenlaviaErrorMapper(1);
                  // Load errors go through ZenlaviaErrorMapper; LoadingZenlavia is the change
                  // reduceState turns into loading true with the list kept.
                  result = new hd.j_2<>(mapped, errorMapper, null).h().r(WhereToGoChange.LoadingZenlavia.INSTANCE);
               }
               return result;
            }
         case 1:
            {
               WhereToRegisterInteractor interactor = (WhereToRegisterInteractor) this.captured;
               String serviceTypeUuid = (String) this.extra;
               // Each filial uuid in the list is mapped with the interactor and serviceTypeUuid
               // through ResultMapper type 0.
               List filialUuids = (List) it;
               return tc.m_2.l(filialUuids).i(new ResultMapper(0, interactor, serviceTypeUuid)).u();
            }
         default:
            {
               FilialDetailsViewModel viewModel = (FilialDetailsViewModel) this.captured;
               Long filialId = (Long) this.extra;
               // The argument is the isMy flag; ResultMapper type 1 gets it together with the view
               // model.
               Boolean isMy = (Boolean) it;
               int screenId = FilialDetailsViewModel.SCREEN_ID;
               DataSource dataSource = viewModel.dataSource;
               // Unboxing throws NullPointerException when extra is null.
               long longValue = filialId;
               cd.j_2 toggled = ((FilialsRepo) dataSource.zenlaviaRepo).toggleMyFilial(longValue).h(FilialEvent.ToggleMyFilialCompleted.INSTANCE);
               ResultMapper mapper = new ResultMapper(1, viewModel, isMy);
               return new hd.j_2<>(toggled, mapper, null).h().r(FilialEvent.ToggleMyFilialRequested.INSTANCE);
            }
      }
   }

   public IntentEffects(int type, Object captured, Object extra) {
      this.type = type;
      this.captured = captured;
      this.extra = extra;
   }
}
