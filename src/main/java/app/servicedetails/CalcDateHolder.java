/*
 * View holder for a service-detail row where an authorised user picks an order date and a filial
 * and sees a reglament-date result. The constructor wires the listeners once. bind stores the
 * TimeTermItem in item and redraws the row's views from it. showFilialDropDown later reads that
 * stored item to fill the filial list through FilialArrayAdapter, so it does nothing until bind
 * has run at least once.
 */
package app.servicedetails;

import actions.ActionClickListener;

import android.content.Context;
import android.graphics.Point;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.RegionConfigHolder;
import app.filial.ClickDispatcher;
import app.flow.Resource;
import app.servicedetail.ServiceDetailItem;
import app.ui.click.ClickHandler2;

import actions.ActionClickListener;

import com.google.android.material.button.MaterialButton;
import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.Service;

import identity.Identifiable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import recycler.BaseViewHolder;

import registration.personalinfo.TouchPositionListener;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.LifecycleScopes;

public final class CalcDateHolder extends BaseViewHolder {
   public static final int defaultViewType;
   public Point touchPoint;

   static {
      defaultViewType = 0;
   }

   public CalcDateHolder(RecyclerView parent) {
      super(parent, R.layout.item_service_detail_time_term);
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Every view is looked up from itemView. The filial field gets item-click, click and
      // long-click listeners, and the long press reopens the drop-down through
      // CalcDateLongClickListener.
      View view = this.itemView;
      LinearLayout moreInfoPanel = (LinearLayout)view.findViewById(R.id.moreInfo_Panel);
      Intrinsics.checkNotNullExpressionValue(moreInfoPanel, "moreInfo_Panel");
      // The region flag is read only when the holder is built, so a later config change does not
      // reach rows that already exist.
      com.ashokvarma.bottomnavigation.a_2.F(moreInfoPanel, RegionConfigHolder.getRegionConfig().isMoreInfoEnabled());
      ((TextView)view.findViewById(R.id.calcDateOrderDate_TextView)).setOnTouchListener(new TouchPositionListener(2, this));
      ((MaterialButton)view.findViewById(R.id.auth_Button)).setOnClickListener(new auth.esia.ClickDispatcher(4, this));
      ((TextView)view.findViewById(R.id.calcDateOrderDate_TextView)).setOnClickListener(new ActionClickListener(4, this));
      ((TextView)view.findViewById(R.id.calcDateError_TextView)).setOnClickListener(new ClickDispatcher(2, this));
      ((AutoCompleteTextView)view.findViewById(R.id.calcDateFilial_TextView)).setOnItemClickListener(new FilialItemClickListener(this, view));
      ((AutoCompleteTextView)view.findViewById(R.id.calcDateFilial_TextView)).setOnClickListener(new ClickHandler2(7, this));
      ((AutoCompleteTextView)view.findViewById(R.id.calcDateFilial_TextView)).setOnLongClickListener(new CalcDateLongClickListener(this));
   }

   @Override
   public final void bind(Identifiable model) {
      // The cast throws ClassCastException for any other model type. Storing the item here is what
      // lets showFilialDropDown work from the row that was bound last.
      ServiceDetailItem.TimeTermItem timeTerm = (ServiceDetailItem.TimeTermItem)model;
      Intrinsics.checkNotNullParameter(timeTerm, "m");
      View view = this.itemView;
      this.item = timeTerm;
      TextView valueView = (TextView)view.findViewById(R.id.fieldValue_TextView);
      Intrinsics.checkNotNullExpressionValue(valueView, "fieldValue_TextView");
      // The value text is HTML. When text is null, the flag passed is false and setText is
      // skipped, which leaves the view's earlier text untouched.
      com.ashokvarma.bottomnavigation.a_2.F(valueView, timeTerm.text != null);
      if (timeTerm.text != null) {
         ((TextView)view.findViewById(R.id.fieldValue_TextView)).setText(Html.fromHtml(timeTerm.text));
      }

      LinearLayout needAuthPanel = (LinearLayout)view.findViewById(R.id.needAuthPanel);
      Intrinsics.checkNotNullExpressionValue(needAuthPanel, "needAuthPanel");
      // needAuthPanel gets the inverse of isUserAuthed. calcDatePanel needs both auth and at least
      // one filial, and the short-circuit && means zenlavia is only read here when the user is
      // authed.
      com.ashokvarma.bottomnavigation.a_2.F(needAuthPanel, !timeTerm.isUserAuthed);
      LinearLayout calcDatePanel = (LinearLayout)view.findViewById(R.id.calcDatePanel);
      Intrinsics.checkNotNullExpressionValue(calcDatePanel, "calcDatePanel");
      com.ashokvarma.bottomnavigation.a_2.F(calcDatePanel, timeTerm.isUserAuthed && !timeTerm.zenlavia.isEmpty());
      // A missing order date shows the select-date prompt. Otherwise the date is written year
      // first, then month, then day, separated by hyphens, using the default locale.
      if (timeTerm.orderDate != null) {
         TextView orderDateView = (TextView)view.findViewById(R.id.calcDateOrderDate_TextView);
         String orderDate = (new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())).format(timeTerm.orderDate);
         orderDateView.setText(orderDate);
      } else {
         ((TextView)view.findViewById(R.id.calcDateOrderDate_TextView)).setText(R.string.service_details_calc_date_select_date);
      }

      // The chosen filial is found by extId among the item's zenlavia. If no filial matches, the
      // field is set to null text rather than the placeholder.
      if (timeTerm.filialExtId != null) {
         AutoCompleteTextView filialView = (AutoCompleteTextView)view.findViewById(R.id.calcDateFilial_TextView);

         Object found;
         // This labelled block acts as a find-first. break search exits with found holding the
         // first filial whose extId equals filialExtId, while running off the end of the loop
         // reaches the null assignment. If two filials share that extId, the earlier one wins.
         search: {
            // zenlavia is read here whether or not the user is authed, so it must be non-null
            // whenever filialExtId is set.
            Iterator<Service.Filial> iterator = timeTerm.zenlavia.iterator();

            while(iterator.hasNext()) {
               found = iterator.next();
               if (Intrinsics.areEqual(((Service.Filial)found).getExtId(), timeTerm.filialExtId)) {
                  break search;
               }
            }

            found = null;
         }

         Service.Filial filial = (Service.Filial)found;
         filialView.setText(filial != null ? filial.getName() : null);
      } else {
         ((AutoCompleteTextView)view.findViewById(R.id.calcDateFilial_TextView)).setText(R.string.service_details_calc_date_select_filial);
      }

      FrameLayout resultLayout = (FrameLayout)view.findViewById(R.id.calcDateResult_FrameLayout);
      Intrinsics.checkNotNullExpressionValue(resultLayout, "calcDateResult_FrameLayout");
      Resource<Date> reglamentDate = timeTerm.reglamentDate;
      // childId names which child of the result frame to show: Loading picks the progress bar,
      // Empty the error text and Success the date text. A null reglamentDate leaves childId null,
      // and any other Resource subtype throws NoWhenBranchMatchedException.
      Integer childId = null;
      if (reglamentDate instanceof Resource.Loading) {
         childId = R.id.calcDate_ProgressBar;
      } else if (reglamentDate instanceof Resource.Empty) {
         childId = R.id.calcDateError_TextView;
      } else if (reglamentDate instanceof Resource.Success) {
         childId = R.id.calcDateReglamentDate_TextView;
      } else if (reglamentDate != null) {
         throw new NoWhenBranchMatchedException();
      }

      LifecycleScopes.showChild(resultLayout, childId);
      // Only Success carries a date. It is formatted as day.month.year with dots, inserted into
      // the result string resource and rendered as HTML.
      if (timeTerm.reglamentDate instanceof Resource.Success) {
         TextView reglamentDateView = (TextView)view.findViewById(R.id.calcDateReglamentDate_TextView);
         String result = view.getResources().getString(R.string.service_details_calc_date_result, (new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())).format((Date)((Resource.Success)timeTerm.reglamentDate).data));
         reglamentDateView.setText(Html.fromHtml(result));
      }

   }

   /**
    * Builds the drop-down from the currently bound item on each call. It does nothing before the
    * first bind or when zenlavia is null.
    */
   public final void showFilialDropDown() {
      View view = this.itemView;
      // This is the TimeTermItem stored by the latest bind, or null before the first one.
      ServiceDetailItem.TimeTermItem timeTerm = (ServiceDetailItem.TimeTermItem)this.item;
      if (timeTerm != null) {
         Iterable zenlavia = timeTerm.zenlavia;
         if (zenlavia != null) {
            // Only zenlavia with an external id can be chosen.
            ArrayList selectable = new ArrayList<>();
            for (Object filial : zenlavia) {
               if (((Service.Filial)filial).getExtId() != null) {
                  selectable.add(filial);
               }
            }

            AutoCompleteTextView filialView = (AutoCompleteTextView)view.findViewById(R.id.calcDateFilial_TextView);
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // A new adapter is set on each call, so the list always reflects the latest bound
            // zenlavia.
            filialView.setAdapter(new CalcDateHolder.FilialArrayAdapter(context, selectable));
            ((AutoCompleteTextView)view.findViewById(R.id.calcDateFilial_TextView)).showDropDown();
         }
      }

   }

   public static final class FilialArrayAdapter extends ArrayAdapter<Service.Filial> {
      public FilialArrayAdapter(Context context, ArrayList zenlavia) {
         // Resource id 0 is passed because getView below builds each row itself.
         super(context, 0, zenlavia);
      }

      @Override
      public final View getView(int position, View convertView, ViewGroup parent) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         View view = convertView;
         // A recycled convertView is reused as it is; only when it is null is the
         // item_select_filial layout passed to a_2.w.
         if (convertView == null) {
            view = com.ashokvarma.bottomnavigation.a_2.w(parent, R.layout.item_select_filial, false);
         }

         TextView nameView = (TextView)view.findViewById(R.id.name_TextView);
         Service.Filial filial = (Service.Filial)this.getItem(position);
         // This throws if the entry at this position is null; otherwise the row shows the filial's
         // name.
         Intrinsics.checkNotNull(filial);
         nameView.setText(filial.getName());
         return view;
      }
   }
}
