/*
 * Supplies the four cabinet tabs to a ViewPager2: position 0 is the cabinet page, 1 the requests
 * list, 2 a registration page started with a new input, and 3 the tickets list.
 */
package app.cabinet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.registration.RegistrationFragment;
import app.registration.RegistrationInput;
import app.myrequests.MyRequestsFragment;
import tickets.TicketsFragment;
import app.ui.click.MyCabinetFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * функции: представление вкладок
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

  @Override
  public int getItemCount() {
    // Must match the positions createFragment handles, because any other position throws.
    return 4;
  }

  public MainPagerAdapter(Fragment fragment) {
    super(fragment);
    Intrinsics.checkNotNullParameter(fragment, "fragment");
  }

  @Override
  public Fragment createFragment(int i) {
    if (i != 0) {
      if (i == 1) {
        return new MyRequestsFragment();
      }
      if (i == 2) {
        RegistrationInput.NewInput newInput = new RegistrationInput.NewInput(null, null, 3);
        Bundle bundle = new Bundle();
        // The new input is passed as a Serializable fragment argument under "registrationKey".
        bundle.putSerializable("registrationKey", newInput);
        RegistrationFragment registrationFragment = new RegistrationFragment();
        registrationFragment.setArguments(bundle);
        return registrationFragment;
      }
      if (i != 3) {
        throw new IllegalStateException("Invalid adapter position");
      }
      return new TicketsFragment(0);
    }
    MyCabinetFragment.companion.getClass();
    return new MyCabinetFragment(0);
  }
}
