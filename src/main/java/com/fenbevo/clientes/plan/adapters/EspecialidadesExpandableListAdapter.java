/*
 * Drives a two-level expandable list of plan services: each Especialidad is a group row showing
 * its service name and call text, and each of its DetalleEspecialidad entries is a child row with
 * a description, call text, and closed and open values. Rows are built only when no recycled view
 * is passed, their TextViews are cached in a holder set as the view's tag, and every call then
 * rebinds them. Tapping the call text at either level opens ReferenciaActivity with the adapter's
 * title and a description built from that row's name and call text. When estado is exactly
 * "Cerrado", the open-value column is hidden in child rows.
 */
package com.fenbevo.clientes.plan.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.plan.activities.ReferenciaActivity;
import com.fenbevo.clientes.plan.entities.DetalleEspecialidad;
import com.fenbevo.clientes.plan.entities.Especialidad;

import java.util.List;

public class EspecialidadesExpandableListAdapter extends BaseExpandableListAdapter {

    public Context context;
    public List<Especialidad> especialidades;
    /**
     * Compared case-sensitively against "Cerrado"; any other value, including null, keeps the
     * open-value column visible.
     */
    public String estado;
    /**
     * Passed unchanged as the reference extra to every ReferenciaActivity launched from this
     * adapter.
     */
    public String title;

    public EspecialidadesExpandableListAdapter(List<Especialidad> especialidades
            ,Context context,String title, String estado) {
        this.title=title;
        this.especialidades=especialidades;
        this.context=context;
        this.estado= estado;
    }

    public List<Especialidad> getEspecialidades() {
        return especialidades;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes the group's inner list directly, so a group whose list is null or shorter than
        // childPosition throws here.
        return especialidades.get(groupPosition).getEspecialidades().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are unique only within a group, which agrees with hasStableIds returning
        // false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Holder setup runs only for new views; a recycled view already carries a ChildHolder in
        // its tag, so the cast below expects every passed view to have been built here as a child
        // row.
        if(convertView == null){
            convertView=inflater.inflate(R.layout.detalle_especialidad_item,null);
            ChildHolder child = new ChildHolder();
            child.descripcion=(TextView)convertView.findViewById(R.id.descipcion_detalle);
            child.referencia=(TextView)convertView.findViewById(R.id.referencia_detalle);
            child.cerrado=(TextView)convertView.findViewById(R.id.cerrado_detalle);
            child.abierto=(TextView)convertView.findViewById(R.id.abierto_detalle);
            if("Cerrado".equals(estado))
                child.abierto.setVisibility(View.GONE);
            convertView.setTag(child);
        }
        final ChildHolder child= (ChildHolder) convertView.getTag();
        final DetalleEspecialidad detalle = (DetalleEspecialidad)getChild(groupPosition, childPosition);
        child.descripcion.setText(detalle.getEspecialidad());
        // A leading space is added before the call text; when it is null the TextView receives
        // null, which setText shows as empty text.
        child.referencia.setText(detalle.getLlamadaEsp()!=null ? " "+ detalle.getLlamadaEsp() : null);
        child.cerrado.setText(detalle.getValorCerrado());
        child.abierto.setText(detalle.getValorAbierto());
        // Repeated on each bind as well as at creation, so hiding does not depend on which estado
        // the view was built under.
        if("Cerrado".equals(estado))
            child.abierto.setVisibility(View.GONE);
        // A new listener replaces the previous one on each bind, so a recycled row always opens
        // the detail of the item it currently shows.
        child.referencia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(context, ReferenciaActivity.class);
                i.putExtra(ReferenciaActivity.EXTRA_REFERENCIA,title);
                // Example: especialidad "Clinica" and llamadaEsp "2" give "Clinica 2"; with a null
                // call text, string concatenation gives "Clinica null".
                String descripcion= detalle.getEspecialidad()+" "+detalle.getLlamadaEsp();
                i.putExtra(ReferenciaActivity.EXTRA_DESCRIPCION,descripcion);
                context.startActivity(i);
            }
        });
        return  convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Must agree with getChild, which indexes the same inner list.
        return especialidades.get(groupPosition).getEspecialidades().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return especialidades.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return especialidades.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if(convertView == null){
            convertView=inflater.inflate(R.layout.especialidad_item,null);
            GroupHolder group = new GroupHolder();
            group.nombre=(TextView)convertView.findViewById(R.id.nombre_especialidad);
            group.referencia=(TextView)convertView.findViewById(R.id.referencia_especialidad);
            group.expand=(TextView)convertView.findViewById(R.id.expand);
            convertView.setTag(group);
        }
        // Same holder pattern as child rows: the tag set at inflation is reused on every later
        // bind.
        GroupHolder holder= (GroupHolder) convertView.getTag();
        final Especialidad especialidad= especialidades.get(groupPosition);
        holder.nombre.setText(especialidad.getServicio());
        holder.referencia.setText(especialidad.getLlamadaServ());
        // The expand label is cleared on every bind, so any text the layout defines there never
        // shows.
        holder.expand.setText("");
        // Group taps build the description from servicio and llamadaServ, the same way child rows
        // use especialidad and llamadaEsp.
        holder.referencia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(context, ReferenciaActivity.class);
                i.putExtra(ReferenciaActivity.EXTRA_REFERENCIA,title);
                String descripcion= especialidad.getServicio()+" "+especialidad.getLlamadaServ();
                i.putExtra(ReferenciaActivity.EXTRA_DESCRIPCION,descripcion);
                context.startActivity(i);
            }
        });
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list that ids are positions and may not identify the same item after the
        // data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches a child row's four TextViews so binding skips findViewById; the private constructor
     * limits creation to this adapter.
     */
    public static class ChildHolder {
        public TextView descripcion;
        public TextView cerrado;
        public TextView abierto;
        public TextView referencia;

        private ChildHolder() {
        }
    }

    /**
     * Caches a group row's three TextViews; like ChildHolder, it can only be created inside this
     * adapter.
     */
    public static class GroupHolder {
        public TextView nombre;
        public TextView referencia;
        public TextView expand;

        private GroupHolder() {
        }
    }
}
