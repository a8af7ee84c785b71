package app.callbacks;

import asn.ark.amazfitwatches.models.LanguageModel;

import java.util.ArrayList;

/**
 * Fills the language chip lists of the filter sheets.
 */
public final class LanguageLoader {

    public static void addLanguage(String data, String label, ArrayList<LanguageModel> list) {
        list.add(new LanguageModel(data, label));
    }
}
