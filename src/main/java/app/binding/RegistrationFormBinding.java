/*
 * Abstract binding for a registration form with three buttons and nine labels, all passed in
 * ready-made and kept as final fields. It also holds two variables, a position and a
 * TicketListViewModel, which are left for a subclass to bind. It tracks no observed fields, which
 * is what the 0 passed to ViewDataBinding means. The fields hold only what the constructor
 * receives; no view lookup or wiring happens here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ticket.TicketListViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class RegistrationFormBinding extends ViewDataBinding {
  public final AppCompatTextView eighthLabelTextviewRegistrationForm;

  public final AppCompatTextView fifthLabelTextviewRegistrationForm;

  public final AppCompatTextView firstLabelTextviewRegistrationForm;

  public final AppCompatTextView fourthLabelTextviewRegistrationForm;

  public final AppCompatTextView ninthLabelTextviewRegistrationForm;

  public final MaterialButton primaryButtonRegistrationForm;

  /**
   * Not final, so it can be reassigned after construction; nothing here reads it.
   */
  public Integer position;

  public final AppCompatTextView secondLabelTextviewRegistrationForm;

  public final Button secondaryButtonRegistrationForm;

  public final AppCompatTextView seventhLabelTextviewRegistrationForm;

  public final AppCompatTextView sixthLabelTextviewRegistrationForm;

  public final Button tertiaryButtonRegistrationForm;

  public final AppCompatTextView thirdLabelTextviewRegistrationForm;

  /**
   * Holds the bound TicketListViewModel and is null until assigned.
   */
  public TicketListViewModel viewModel;

  /**
   * Arguments are the primary MaterialButton, then the secondary and tertiary Buttons, then the
   * nine labels from first to ninth, in that order.
   */
  public RegistrationFormBinding(Object paramObject, View paramView, MaterialButton paramMaterialButton, Button paramButton1, Button paramButton2, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2, AppCompatTextView paramAppCompatTextView3, AppCompatTextView paramAppCompatTextView4, AppCompatTextView paramAppCompatTextView5, AppCompatTextView paramAppCompatTextView6, AppCompatTextView paramAppCompatTextView7, AppCompatTextView paramAppCompatTextView8, AppCompatTextView paramAppCompatTextView9) {
    super(paramObject, paramView, 0);
    this.primaryButtonRegistrationForm = paramMaterialButton;
    this.secondaryButtonRegistrationForm = paramButton1;
    this.tertiaryButtonRegistrationForm = paramButton2;
    this.firstLabelTextviewRegistrationForm = paramAppCompatTextView1;
    this.secondLabelTextviewRegistrationForm = paramAppCompatTextView2;
    this.thirdLabelTextviewRegistrationForm = paramAppCompatTextView3;
    this.fourthLabelTextviewRegistrationForm = paramAppCompatTextView4;
    this.fifthLabelTextviewRegistrationForm = paramAppCompatTextView5;
    this.sixthLabelTextviewRegistrationForm = paramAppCompatTextView6;
    this.seventhLabelTextviewRegistrationForm = paramAppCompatTextView7;
    this.eighthLabelTextviewRegistrationForm = paramAppCompatTextView8;
    this.ninthLabelTextviewRegistrationForm = paramAppCompatTextView9;
  }
}
