/*
 * Builds an image view of a provisional credential. It reads an SVG template from raw resources,
 * replaces placeholders in braces line by line with formatted and XML-escaped values, and parses
 * the result with AndroidSVG. A resolver registered on the parsed SVG maps the ArialMT font family
 * to a typeface loaded from assets. That typeface is cached in a static field that every resolver
 * and every credential view shares.
 */
package com.fenbevo.clientes.credencial.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGExternalFileResolver;
import com.caverock.androidsvg.SVGImageView;
import com.fenbevo.clientes.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SVGHelper {

    static public Typeface getTypeface() {
        return typeface;
    }

    /**
     * Stores the value in the shared static field and returns that same value.
     */
    static public Typeface setTypeface(Typeface newTypeFace) {
        typeface = newTypeFace;
        return typeface;
    }

    public static Typeface typeface;


    /**
     * Custom implementation of the SVGExternalFileResolver class so that we
     * can handle our font name.
     */
    public static class TypefaceResolver extends SVGExternalFileResolver {
        public AssetManager assetManager;

        public TypefaceResolver(AssetManager am) {
            assetManager = am;
        }

        /**
         * Only ArialMT is resolved. The typeface is created from arial.ttf on first use and reused
         * after that. Weight and style are ignored. Any other family gets null, which leaves the
         * choice to the SVG library.
         */
        @Override
        public Typeface resolveFont(String fontFamily, int fontWeight, String fontStyle) {
            if ("ArialMT".equals(fontFamily)) {
                if (SVGHelper.getTypeface() == null) {
                    SVGHelper.setTypeface(Typeface.createFromAsset(assetManager, "arial.ttf"));
                }
                return SVGHelper.getTypeface();
            }
            return null;
        }
    }

    /**
     * Spaces are inserted at offsets counted in the growing string, which gives groups of 6, 7 and
     * 2 characters followed by the rest: 1234567890123456 becomes 123456 7890123 45 6. Input
     * shorter than 15 characters makes insert throw StringIndexOutOfBoundsException.
     */
    public static String formatCredencialNumber(String nroCredencial) {
        StringBuilder sb = new StringBuilder(nroCredencial);
        sb.insert(6, ' ');
        sb.insert(14, ' ');
        sb.insert(17, ' ');
        return sb.toString();
    }

    /**
     * The ampersand is replaced first so that the entities added by the later replacements are not
     * escaped a second time.
     */
    private static String escapeXml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    public static ImageView createCredencialView(android.content.Context context, String nroCredencial, String nombre, String fechaIngreso, String fechaNacimiento, String plan, String obraSocial, String validoDesde, String validoHasta, String colorFondo) throws Exception {

        //lee el archivo svg
        InputStream is = context.getResources().openRawResource(R.raw.credencial_provisoria);
        // The reader, and with it the raw resource stream, is closed once the file has been read.
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        // Lines are appended with no separator, because readLine drops line terminators, so the
        // template must not depend on line breaks between its tokens.
        StringBuffer sb = new StringBuffer();
        try {
        String line = br.readLine();
        while (line != null) {
            // A placeholder is replaced wherever it occurs in the current line. A null value
            // becomes empty text. The name, plan and obra social are XML-escaped so their
            // characters cannot break the markup, while the dates and the colour are inserted as
            // they are.
            if (line.contains("{credencial}"))
                line = line.replace("{credencial}", null != nroCredencial ? formatCredencialNumber(nroCredencial) : "");
            if (line.contains("{nombre}"))
                line = line.replace("{nombre}", null != nombre ? escapeXml(nombre) : "");
            if (line.contains("{fechaIngreso}"))
                line = line.replace("{fechaIngreso}", null != fechaIngreso ? fechaIngreso : "");
            if (line.contains("{fechaNacimiento}"))
                line = line.replace("{fechaNacimiento}", null != fechaNacimiento ? fechaNacimiento : "");
            if (line.contains("{plan}"))
                line = line.replace("{plan}", null != plan ? escapeXml(plan.toUpperCase()) : "");
            if (line.contains("{obraSocial}"))
                line = line.replace("{obraSocial}", null != obraSocial ? escapeXml(obraSocial) : "");
            if (line.contains("{validoDesde}"))
                line = line.replace("{validoDesde}", null != validoDesde ? validoDesde : "");
            if (line.contains("{validoHasta}"))
                line = line.replace("{validoHasta}", null != validoHasta ? validoHasta : "");
            if (line.contains("{colorFondo}"))
                line = line.replace("{colorFondo}", colorFondo);

            sb.append(line);
            line = br.readLine();
        }
        } finally {
            br.close();
        }

        // Parsing runs only once the whole template is assembled, and a malformed result surfaces
        // as an exception from getFromString that the throws clause passes to the caller.
        SVG svg = SVG.getFromString(sb.toString());
        // The resolver is registered before the view renders, so the ArialMT text is drawn with
        // the asset font.
        svg.registerExternalFileResolver(new TypefaceResolver(context.getAssets()));
        SVGImageView siv = new SVGImageView(context);
        siv.setSVG(svg);
        siv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return siv;
    }
}
