/*
 * Shows a coverage certificate text for one family member. onCreateView binds the views and reads
 * the member and plan passed under the "miembro" and "plan" argument keys. onViewCreated runs
 * after it and fills the placeholders of certificateTemplate with the member's name and document,
 * the plan code and today's date. It then renders the result as HTML in textViewCertificate.
 */
package com.fenbevo.clientes.plan.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.entities.PlanAfiliado;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;

public class PdfCertificadoCovid extends BaseFragment {
    public MiembroGrupoFamiliar miembro;
    public PlanAfiliado plan;
    public LinearLayout frame;
    public TextView textViewCertificate;
    /**
     * Locale.US keeps the digits ASCII, so the formatted text is always accepted by
     * LocalDate.parse, whose default pattern is the ISO yyyy-MM-dd form.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * The upper-case tokens are placeholders replaced in onViewCreated. The <b> and <br> tags are
     * interpreted by Html.fromHtml.
     */
    public String certificateTemplate = "Por medio de la presente se deja constancia que el SR./a, <b>NOMBRE_APELLIDO</b> Tipo y nro. de documento <b>DOC_TIPO</b> <b>DOC_NUMERO</b>, se encuentra afiliado a los servicios médicos asistenciales que brinda Prepaga Ejemplo al plan denominado <b>PLAN_TIPO</b>, cuya cobertura es brindada exclusivamente en la República Argentina.<br>" +
            "En tal sentido, se acompaña el detalle de los alcances del mencionado plan.<br>" +
            "Asimismo, se deja constancia que en el hipotético caso de que el referido afiliado contrajera COVID-19, se le brindaran las prestaciones que eventualmente correspondan, de conformidad con la normativa vigente y los alcances del plan al cual se encuentra adherido.<br>" +
            "Se extiende el presente en Buenos Aires, a los <b>FECHA_DIA</b> días del mes de <b>FECHA_MES</b> del año <b>FECHA_ANO</b>, para ser presentado ante quien corresponda.<br><br>" +
            "<b>Prepaga Ejemplo</b>";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdf_certificado_covid, container, false);
        ButterKnife.bind(this, view);
        // Both arguments are required: onViewCreated dereferences miembro and plan (and the
        // member's tipo de documento) without null checks.
        this.miembro = (MiembroGrupoFamiliar) getArguments().getSerializable("miembro");
        this.plan = (PlanAfiliado) getArguments().getSerializable("plan");
        configureToolbar();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);
        // Formatting the current Date and parsing the text back gives today's date, in the default
        // time zone, as a LocalDate whose parts can be read individually.
        LocalDate dateNow = LocalDate.parse(dateFormat.format(new Date()));
        int day = dateNow.getDayOfMonth();
        int month = dateNow.getMonthValue();
        int year = dateNow.getYear();
        // Each token appears once, and none is a substring of another (DOC_TIPO and DOC_NUMERO
        // differ after the prefix), so the order of the replaceAll calls does not change the
        // result. The month is inserted as its number, for example 3 rather than a month name.
        String documentoReplaced = certificateTemplate.replaceAll("NOMBRE_APELLIDO", miembro.getNombreCompleto()).
                replaceAll("DOC_NUMERO", miembro.getDocumento()).replaceAll("DOC_TIPO", miembro.getTipoDocumento().getCodigo())
                .replaceAll("PLAN_TIPO", plan.getCodigoPlan()).replaceAll("FECHA_DIA", String.valueOf(day)).replaceAll("FECHA_MES", String.valueOf(month)).replaceAll("FECHA_ANO", String.valueOf(year));
        textViewCertificate.setText(Html.fromHtml(documentoReplaced));
    }

    public final void configureToolbar() {
        setHasOptionsMenu(true);
        // An empty title leaves the toolbar blank while the certificate is shown.
        getActivity().setTitle("");
    }
}
