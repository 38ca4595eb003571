/*
 * ButterKnife binder for VerifyIdCardResultActivity: bind looks up 28 views in the given source by
 * numeric id and assigns each to the matching field of the target, and unbind sets the same 28
 * fields back to null. Lookups run in the order written, and the first missing or wrongly typed
 * view stops binding and leaves the later fields unset. bind has to run before any code reads
 * these fields, and after unbind they are all null again.
 */
package com.lorrora.android.qushop.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * The type bound lets the binder assign the activity's fields directly, so those fields must stay
 * non-private for a class in the same package to write them.
 */
public class VerifyIdCardResultActivity$$ViewBinder<T extends com.lorrora.android.qushop.ui.activity.VerifyIdCardResultActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup; each pair of lines finds a view and then casts
    // it into its field.
    View view;
    // findRequiredView throws if source has no view with this id; the quoted field description
    // goes into that error message.
    view = finder.findRequiredView(source, 2131558594, "field 'tvTitle'");
    // castView converts the view to the field's declared type, TextView for tvTitle, and fails
    // with the same description if the view is of another class.
    target.tvTitle = finder.castView(view, 2131558594, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131558595, "field 'tvGoBack'");
    target.tvGoBack = finder.castView(view, 2131558595, "field 'tvGoBack'");
    view = finder.findRequiredView(source, 2131558550, "field 'topTitleLayout'");
    target.topTitleLayout = finder.castView(view, 2131558550, "field 'topTitleLayout'");
    // The form rows follow one pattern of title label, value field and edit icon, here for the
    // name; the id number row has only a title and a value.
    view = finder.findRequiredView(source, 2131558611, "field 'nameTitle'");
    target.nameTitle = finder.castView(view, 2131558611, "field 'nameTitle'");
    view = finder.findRequiredView(source, 2131558612, "field 'nameValue'");
    target.nameValue = finder.castView(view, 2131558612, "field 'nameValue'");
    view = finder.findRequiredView(source, 2131558613, "field 'editName'");
    target.editName = finder.castView(view, 2131558613, "field 'editName'");
    view = finder.findRequiredView(source, 2131558614, "field 'idNumberTitle'");
    target.idNumberTitle = finder.castView(view, 2131558614, "field 'idNumberTitle'");
    view = finder.findRequiredView(source, 2131558615, "field 'idNumberValue'");
    target.idNumberValue = finder.castView(view, 2131558615, "field 'idNumberValue'");
    view = finder.findRequiredView(source, 2131558616, "field 'genderTitle'");
    target.genderTitle = finder.castView(view, 2131558616, "field 'genderTitle'");
    view = finder.findRequiredView(source, 2131558617, "field 'genderValue'");
    target.genderValue = finder.castView(view, 2131558617, "field 'genderValue'");
    view = finder.findRequiredView(source, 2131558618, "field 'editGender'");
    target.editGender = finder.castView(view, 2131558618, "field 'editGender'");
    view = finder.findRequiredView(source, 2131558619, "field 'peopleGroupTitle'");
    target.peopleGroupTitle = finder.castView(view, 2131558619, "field 'peopleGroupTitle'");
    view = finder.findRequiredView(source, 2131558620, "field 'peopleGroupValue'");
    target.peopleGroupValue = finder.castView(view, 2131558620, "field 'peopleGroupValue'");
    view = finder.findRequiredView(source, 2131558621, "field 'editPeopleGroup'");
    target.editPeopleGroup = finder.castView(view, 2131558621, "field 'editPeopleGroup'");
    view = finder.findRequiredView(source, 2131558622, "field 'birthDayTitle'");
    target.birthDayTitle = finder.castView(view, 2131558622, "field 'birthDayTitle'");
    view = finder.findRequiredView(source, 2131558623, "field 'birthDayValue'");
    target.birthDayValue = finder.castView(view, 2131558623, "field 'birthDayValue'");
    view = finder.findRequiredView(source, 2131558624, "field 'editBirthDay'");
    target.editBirthDay = finder.castView(view, 2131558624, "field 'editBirthDay'");
    view = finder.findRequiredView(source, 2131558625, "field 'addressTitle'");
    target.addressTitle = finder.castView(view, 2131558625, "field 'addressTitle'");
    view = finder.findRequiredView(source, 2131558626, "field 'addressValue'");
    target.addressValue = finder.castView(view, 2131558626, "field 'addressValue'");
    view = finder.findRequiredView(source, 2131558627, "field 'editAddress'");
    target.editAddress = finder.castView(view, 2131558627, "field 'editAddress'");
    view = finder.findRequiredView(source, 2131558628, "field 'publishPlaceTitle'");
    target.publishPlaceTitle = finder.castView(view, 2131558628, "field 'publishPlaceTitle'");
    view = finder.findRequiredView(source, 2131558629, "field 'publishPlaceValue'");
    target.publishPlaceValue = finder.castView(view, 2131558629, "field 'publishPlaceValue'");
    view = finder.findRequiredView(source, 2131558630, "field 'editPublishPlace'");
    target.editPublishPlace = finder.castView(view, 2131558630, "field 'editPublishPlace'");
    view = finder.findRequiredView(source, 2131558631, "field 'effectTimeTitle'");
    target.effectTimeTitle = finder.castView(view, 2131558631, "field 'effectTimeTitle'");
    view = finder.findRequiredView(source, 2131558632, "field 'effectTimeValue'");
    target.effectTimeValue = finder.castView(view, 2131558632, "field 'effectTimeValue'");
    view = finder.findRequiredView(source, 2131558633, "field 'editEffectTimeValue'");
    target.editEffectTimeValue = finder.castView(view, 2131558633, "field 'editEffectTimeValue'");
    // The confirm button and step-one layout are bound last although their ids are lower; since
    // each field is set on its own, order only decides which failure is reported first.
    view = finder.findRequiredView(source, 2131558609, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, 2131558609, "field 'confirmBtn'");
    view = finder.findRequiredView(source, 2131558596, "field 'verifyStep1Layout'");
    target.verifyStep1Layout = finder.castView(view, 2131558596, "field 'verifyStep1Layout'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bound above so the activity no longer holds its views; any field added to
    // bind needs a matching line here.
    target.tvTitle = null;
    target.tvGoBack = null;
    target.topTitleLayout = null;
    target.nameTitle = null;
    target.nameValue = null;
    target.editName = null;
    target.idNumberTitle = null;
    target.idNumberValue = null;
    target.genderTitle = null;
    target.genderValue = null;
    target.editGender = null;
    target.peopleGroupTitle = null;
    target.peopleGroupValue = null;
    target.editPeopleGroup = null;
    target.birthDayTitle = null;
    target.birthDayValue = null;
    target.editBirthDay = null;
    target.addressTitle = null;
    target.addressValue = null;
    target.editAddress = null;
    target.publishPlaceTitle = null;
    target.publishPlaceValue = null;
    target.editPublishPlace = null;
    target.effectTimeTitle = null;
    target.effectTimeValue = null;
    target.editEffectTimeValue = null;
    target.confirmBtn = null;
    target.verifyStep1Layout = null;
  }
}
