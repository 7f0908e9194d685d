/*
 * List marker whose id is the same fixed constant for every instance.
 */
package app.servicedetails;

import identity.Identifiable;

public final class OtherOfficesItem implements Identifiable {
   @Override
   public long getId() {
      return 84296872865L;
   }
}
