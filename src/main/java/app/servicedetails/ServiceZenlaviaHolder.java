/*
 * bind builds the shown list in three steps: it sorts the zenlavia with the user's first, appends
 * the other-offices marker when isEpgu is set, and cuts the list to five rows unless the item is
 * expanded. ZenlaviaAdapter picks a layout for each entry and creates a FilialHolder or a
 * GosuslugiHolder. FilialHolder reads the outer holder's current item to decide which filials get
 * the ic_my_zenlavia drawable, so the outer item must be set before the nested list is submitted,
 * which bind does.
 */
package app.servicedetails;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filial.ClickDispatcher;
import app.servicedetail.ServiceDetailItem;
import app.ui.click.ClickHandler2;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.Service;

import util.FlowUtils;

import identity.Identifiable;

import java.util.ArrayList;
import java.util.List;

import kotlin.KotlinNothingValueException;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.LifecycleScopes;

/**
 * Row that lists a service's zenlavia with the user's own first. It can add an other-offices entry
 * and shows a button when the list is cut to five.
 */
public final class ServiceZenlaviaHolder extends BaseViewHolder {
   public static final int defaultViewType;
   /**
    * The adapter is attached once in the constructor, and binds only submit new lists to it.
    */
   public final ServiceZenlaviaHolder.ZenlaviaAdapter zenlaviaAdapter = new ServiceZenlaviaHolder.ZenlaviaAdapter();
   /**
    * There is one instance per holder. ZenlaviaAdapter recognises it through Intrinsics.areEqual,
    * and since OtherOfficesItem does not override equals, only this exact object maps to the
    * gosuslugi layout.
    */
   public final OtherOfficesItem otherOffices = new OtherOfficesItem();

   static {
      defaultViewType = 0;
   }

   public ServiceZenlaviaHolder(RecyclerView parent) {
      super(parent, R.layout.item_service_detail_zenlavia);
      Intrinsics.checkNotNullParameter(parent, "parent");
      ((RecyclerView)this.itemView.findViewById(R.id.zenlavia_RecyclerView)).setAdapter(this.zenlaviaAdapter);
      ((Button)this.itemView.findViewById(R.id.otherOffices_Button)).setOnClickListener(new ClickDispatcher(1, this));
   }

   @Override
   public final void bind(Identifiable model) {
      ServiceDetailItem.ZenlaviaItem zenlaviaItem = (ServiceDetailItem.ZenlaviaItem)model;
      Intrinsics.checkNotNullParameter(zenlaviaItem, "m");
      View view = this.itemView;
      // This is set before the submit below, so FilialHolder rows that bind afterwards read this
      // item's userZenlaviaIds.
      this.item = zenlaviaItem;
      OtherOfficesItem extraItem = this.otherOffices;
      // Without isEpgu no marker is added, and only filials are listed.
      if (!zenlaviaItem.isEpgu) {
         extraItem = null;
      }

      // Without the marker this is an empty list, so plus adds nothing. Kotlin's sortedWith is
      // stable, so filials keep their given order within the user's group and within the rest.
      List extraItems = extraItem != null ? FlowUtils.listOf(extraItem) : EmptyList.INSTANCE;
      // The extra entry goes after the sorted zenlavia, so it counts toward the five-row limit.
      // With 4 zenlavia plus the entry, all 5 rows show. With 6 zenlavia plus the entry, only the
      // first 5 zenlavia show and the entry is cut off.
      List allItems = CollectionsKt.plus((Iterable) CollectionsKt.sortedWith(zenlaviaItem.zenlavia, new FilialCheckedComparator<>(zenlaviaItem)), extraItems);
      // When collapsed, only the first five entries are shown.
      List shownItems = zenlaviaItem.isExpanded ? allItems : CollectionsKt.take(allItems, 5);
      this.zenlaviaAdapter.submit(new BaseAdapter.Items<>(shownItems, null));
      Button otherOfficesButton = (Button)view.findViewById(R.id.otherOffices_Button);
      Intrinsics.checkNotNullExpressionValue(otherOfficesButton, "otherOffices_Button");
      // The count includes the marker. Five filials plus the marker make six entries, so the flag
      // is true while collapsed; five filials without the marker give false. Once the item is
      // expanded the flag is always false.
      com.ashokvarma.bottomnavigation.a_2.F(otherOfficesButton, allItems.size() > 5 && !zenlaviaItem.isExpanded);
   }

   public final class ZenlaviaAdapter extends BaseAdapter<Identifiable> {
      @Override
      public final int getItemViewType(Identifiable model) {
         Intrinsics.checkNotNullParameter(model, "m");
         if (model instanceof Service.Filial) {
            return R.layout.item_service_filial;
         } else if (Intrinsics.areEqual(model, ServiceZenlaviaHolder.this.otherOffices)) {
            return R.layout.item_service_gosuslugi;
         } else {
            Intrinsics.checkNotNull(null);
            throw new KotlinNothingValueException();
         }
      }

      @Override
      public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         // Only the two ids returned by getItemViewType are expected here; any other value throws
         // in the same way.
         switch(viewType) {
         case R.layout.item_service_filial:
            return new FilialHolder(parent);
         case R.layout.item_service_gosuslugi:
            return new GosuslugiHolder(parent);
         default:
            Intrinsics.checkNotNull(null);
            throw new KotlinNothingValueException();
         }
      }
   }

   public final class FilialHolder extends BaseViewHolder {
      public FilialHolder(RecyclerView parent) {
         super(parent, R.layout.item_service_filial);
         Intrinsics.checkNotNullParameter(parent, "parent");
         TextView nameView = (TextView)this.itemView.findViewById(R.id.filialName_TextView);
         Intrinsics.checkNotNullExpressionValue(nameView, "itemView.filialName_TextView");
         LifecycleScopes.applyTextStyle(nameView);
         this.itemView.setOnClickListener(new FilialClickListener(this, ServiceZenlaviaHolder.this));
      }

      @Override
      public final void bind(Identifiable model) {
         Service.Filial filial = (Service.Filial)model;
         Intrinsics.checkNotNullParameter(filial, "m");
         View view = this.itemView;
         BaseViewHolder outer = ServiceZenlaviaHolder.this;
         this.item = filial;
         // This is the outer holder's item, or null before its first bind. A null item or a null
         // id list falls back to an empty list, so no filial gets the drawable.
         ServiceDetailItem.ZenlaviaItem zenlaviaItem = (ServiceDetailItem.ZenlaviaItem)outer.item;
         List userZenlavia;
         if (zenlaviaItem == null || (userZenlavia = zenlaviaItem.userZenlaviaIds) == null) {
            userZenlavia = EmptyList.INSTANCE;
         }

         TextView nameView = (TextView)view.findViewById(R.id.filialName_TextView);
         Intrinsics.checkNotNullExpressionValue(nameView, "filialName_TextView");
         // The id is boxed to Long so that contains can compare it with the stored ids. A user's
         // filial gets ic_my_zenlavia, and every other filial gets 0.
         LifecycleScopes.setEndDrawable(nameView, userZenlavia.contains(Long.valueOf(filial.getId())) ? R.drawable.ic_my_zenlavia : 0);
         ((TextView)view.findViewById(R.id.filialName_TextView)).setText(filial.getName());
      }
   }

   /**
    * Marker row whose content comes from item_service_gosuslugi. Its title is styled, and its
    * click listener is built with the outer holder.
    */
   public final class GosuslugiHolder extends BaseViewHolder<Identifiable> {
      public static final int defaultViewType = 0;

      public GosuslugiHolder(RecyclerView parent) {
         super(parent, R.layout.item_service_gosuslugi);
         Intrinsics.checkNotNullParameter(parent, "parent");
         TextView titleView = (TextView)this.itemView.findViewById(R.id.title_TextView);
         Intrinsics.checkNotNullExpressionValue(titleView, "itemView.title_TextView");
         LifecycleScopes.applyTextStyle(titleView);
         this.itemView.setOnClickListener(new ClickHandler2(6, ServiceZenlaviaHolder.this));
      }
   }
}
