/*
 * Plain holder for the five string fields of one parsed entry.
 */
package com.belrania.tegnarais.tvindonesia;

public class Json44 {

    String judul;

    String info;

    String link_tv;
    String link_tv2;
    String link_tv3;
}
