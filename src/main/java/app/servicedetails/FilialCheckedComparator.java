package app.servicedetails;

import app.data.FilialMapper;

import app.servicedetail.ServiceDetailItem;

import com.sc.mfclocal.model.entity.Service;

import java.util.Comparator;

// Orders the user's own zenlavia ahead of the others.
public final class FilialCheckedComparator<T> implements Comparator {
   public final ServiceDetailItem.ZenlaviaItem detail;

   public FilialCheckedComparator(ServiceDetailItem.ZenlaviaItem detail) {
      this.detail = detail;
   }

   @Override
   public final int compare(Object first, Object second) {
      Service.Filial secondFilial = (Service.Filial)second;
      // Arguments go to compareNullable with second before first, which reverses the comparison of
      // the membership flags. This requires userZenlaviaIds to be non-null.
      Boolean secondIsUsers = this.detail.userZenlaviaIds.contains(secondFilial.getId());
      Service.Filial firstFilial = (Service.Filial)first;
      return FilialMapper.compareNullable(secondIsUsers, this.detail.userZenlaviaIds.contains(firstFilial.getId()));
   }
}
