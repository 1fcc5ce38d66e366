/*
 * Connects ComentarioActivity's public view fields to the views of its layout. For each field it
 * looks the view up by id in the given source, checks its type with castView, and assigns it to
 * the target. The ids must therefore exist in the layout set by setContentView before bind runs.
 * The quoted strings name the field for error messages, and the returned unbinder holds nothing.
 */
package com.fenbevo.clientes.comentarios.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.textfield.TextInputLayout;
import com.fenbevo.clientes.R;

public class ComentarioActivity$$ViewBinder<T extends ComentarioActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.character_left_textview, "field 'characterLeft'");
    finder.castView(view, R.id.character_left_textview, "field 'characterLeft'");
    target.characterLeft = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.comentario_edit_text, "field 'comentarioEditText'");
    finder.castView(view, R.id.comentario_edit_text, "field 'comentarioEditText'");
    target.comentarioEditText = (EditText) view;
    view = (View) finder.findRequiredView(source, R.id.telefono_comentario_editText, "field 'telefonoEditText'");
    finder.castView(view, R.id.telefono_comentario_editText, "field 'telefonoEditText'");
    target.telefonoEditText = (EditText) view;
    view = (View) finder.findRequiredView(source, R.id.comentario_text_input_layout, "field 'comentarioTextLayout'");
    finder.castView(view, R.id.comentario_text_input_layout, "field 'comentarioTextLayout'");
    target.comentarioTextLayout = (TextInputLayout) view;
    view = (View) finder.findRequiredView(source, R.id.telefono_text_input_layout, "field 'telefonoTextLayout'");
    finder.castView(view, R.id.telefono_text_input_layout, "field 'telefonoTextLayout'");
    target.telefonoTextLayout = (TextInputLayout) view;
    // The toolbar field is bound from toolbar_elegir_consultorio, so the comentario_view layout
    // has to contain that id.
    view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Created with the target on each bind but keeps no reference to it, so it has no fields to
   * clear.
   */
  public static class InnerUnbinder<T extends ComentarioActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
