package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ticket.TicketListViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Field holder only. The constructor assigns the views in parameter order: the MaterialButton,
 * then two plain Buttons, then nine labels in first-to-ninth order. Subclasses must pass them in
 * that order. position and viewModel are non-final and have no setters declared here.
 */
public abstract class RegistrationFormBinding extends ViewDataBinding {
  public final AppCompatTextView eighthLabel;

  public final AppCompatTextView fifthLabel;

  public final AppCompatTextView firstLabel;

  public final AppCompatTextView fourthLabel;

  public final AppCompatTextView ninthLabel;

  public final MaterialButton primaryButton;

  public Integer position;

  public final AppCompatTextView secondLabel;

  public final Button secondaryButton;

  public final AppCompatTextView seventhLabel;

  public final AppCompatTextView sixthLabel;

  public final Button tertiaryButton;

  public final AppCompatTextView thirdLabel;

  public TicketListViewModel viewModel;

  public RegistrationFormBinding(Object paramObject, View paramView, MaterialButton paramMaterialButton, Button paramButton1, Button paramButton2, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2, AppCompatTextView paramAppCompatTextView3, AppCompatTextView paramAppCompatTextView4, AppCompatTextView paramAppCompatTextView5, AppCompatTextView paramAppCompatTextView6, AppCompatTextView paramAppCompatTextView7, AppCompatTextView paramAppCompatTextView8, AppCompatTextView paramAppCompatTextView9) {
    super(0, paramView, paramObject);
    this.primaryButton = paramMaterialButton;
    this.secondaryButton = paramButton1;
    this.tertiaryButton = paramButton2;
    this.firstLabel = paramAppCompatTextView1;
    this.secondLabel = paramAppCompatTextView2;
    this.thirdLabel = paramAppCompatTextView3;
    this.fourthLabel = paramAppCompatTextView4;
    this.fifthLabel = paramAppCompatTextView5;
    this.sixthLabel = paramAppCompatTextView6;
    this.seventhLabel = paramAppCompatTextView7;
    this.eighthLabel = paramAppCompatTextView8;
    this.ninthLabel = paramAppCompatTextView9;
  }
}
