/*
 * Service-detail row that shows a field label and a nested list of files. bind sets the label from
 * a string resource id and submits the files to FilesAdapter, which creates one FileHolder per
 * row. Each FileHolder shows one file's name and gets a click listener tied to both itself and the
 * outer holder.
 */
package app.servicedetails;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.servicedetail.ServiceDetailItem;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.Service;

import identity.Identifiable;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.LifecycleScopes;

public final class ServiceFilesHolder extends BaseViewHolder {
   /**
    * There is one adapter per holder, attached in the constructor, and each later bind only
    * submits a new list to it.
    */
   public final ServiceFilesHolder.FilesAdapter filesAdapter = new ServiceFilesHolder.FilesAdapter();

   public ServiceFilesHolder(RecyclerView parent) {
      super(parent, R.layout.item_service_detail_files);
      Intrinsics.checkNotNullParameter(parent, "parent");
      ((RecyclerView)this.itemView.findViewById(R.id.files_RecyclerView)).setAdapter(this.filesAdapter);
   }

   @Override
   public final void bind(Identifiable model) {
      ServiceDetailItem.FilesItem filesItem = (ServiceDetailItem.FilesItem)model;
      Intrinsics.checkNotNullParameter(filesItem, "m");
      View view = this.itemView;
      this.item = filesItem;
      ((TextView)view.findViewById(R.id.fieldName_TextView)).setText(filesItem.fieldNameRes);
      // Each bind replaces the whole nested list with the files of the item being bound.
      BaseAdapter.Items submission = new BaseAdapter.Items<>(filesItem.files, null);
      this.filesAdapter.submit(submission);
   }

   /**
    * This class is inner rather than static, so each FileHolder can hand the enclosing
    * ServiceFilesHolder to FileClickListener. FilesAdapter is inner for the same reason, so that
    * it can construct FileHolder.
    */
   public final class FileHolder extends BaseViewHolder {
      public FileHolder(RecyclerView parent) {
         super(parent, R.layout.item_service_file);
         Intrinsics.checkNotNullParameter(parent, "parent");
         TextView nameView = (TextView)this.itemView.findViewById(R.id.fileName_TextView);
         Intrinsics.checkNotNullExpressionValue(nameView, "itemView.fileName_TextView");
         LifecycleScopes.applyTextStyle(nameView);
         this.itemView.setOnClickListener(new FileClickListener(this, ServiceFilesHolder.this));
      }

      @Override
      public final void bind(Identifiable model) {
         Service.File file = (Service.File)model;
         Intrinsics.checkNotNullParameter(file, "m");
         View view = this.itemView;
         this.item = file;
         ((TextView)view.findViewById(R.id.fileName_TextView)).setText(file.getName());
      }
   }

   public final class FilesAdapter extends BaseAdapter<Service.File> {
      @Override
      public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         return new FileHolder(parent);
      }
   }
}
