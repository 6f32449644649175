/*
 * Abstract data-binding base that keeps references to six text inputs and eight labels as public
 * final fields. A concrete subclass inflates the layout and supplies each view once through the
 * protected constructor. The class has no bindable variable and adds no behaviour of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FormFieldsBinding3 extends ViewDataBinding {
  @NonNull
  public final EditText firstField;

  @NonNull
  public final EditText secondField;

  @NonNull
  public final EditText thirdField;

  @NonNull
  public final EditText fourthField;

  @NonNull
  public final EditText fifthField;

  @NonNull
  public final EditText sixthField;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView eighthLabel;

  /**
   * Views are positional: swapping two EditText or two TextView arguments still compiles but
   * points a field at the wrong view. Callers must pass the inputs first, then the labels, each in
   * sequence.
   */
  protected FormFieldsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstField, EditText secondField, EditText thirdField, EditText fourthField,
      EditText fifthField, EditText sixthField, TextView firstLabel, TextView secondLabel,
      TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel,
      TextView seventhLabel, TextView eighthLabel) {
    // The superclass receives the component, the root and the local field count before any field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
    this.fifthField = fifthField;
    this.sixthField = sixthField;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
  }
}
