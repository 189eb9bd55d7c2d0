/*
 * Shows neighbouring mobile cells in three tables, one each for GSM, WCDMA and LTE, and keeps them
 * in step with each list passed to updateCellInfos. Each update replaces the stored list and sorts
 * it into per-technology lists without duplicates. It then rewrites the row already showing a cell
 * or appends a new one, tints rows white when their cell is still reported and grey when not, and
 * hides tables with no cell in the update. The shown code never removes rows, so tables keep every
 * cell seen since the view was built. A tap toggles a row's highlight, tracked in a list that
 * drives the host's highlight menu, and a long press copies the row's cell text through the host;
 * the table fields are set only in onCreateView, so updates must come after it.
 */
package app.pelvara.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import res.ColorRes;

import id.mit.ineom.m.android.CellInfoFormatter;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.MyInfo;
import id.mit.ineom.m.android.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row built in createRows registers this fragment as its click and long-click listener, so
 * both handlers receive the TableRow itself.
 */
public class NeighborFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    private LinearLayout neighborLayout;
    private TableLayout lteLayout;
    private TableLayout wcdmaLayout;
    private TableLayout gsmLayout;
    /**
     * The latest reported list, cleared and refilled by updateCellInfos; matchesCellInfo checks
     * rows against it.
     */
    private List<CellInfo> cellInfos = new ArrayList<>();
    /**
     * Per-technology views of cellInfos, rebuilt by categorizeCells on every update and used for
     * colouring, text export and clipboard copies.
     */
    private List<CellInfoGsm> gsmCells = new ArrayList<>();
    private List<CellInfoWcdma> wcdmaCells = new ArrayList<>();
    private List<CellInfoLte> lteCells = new ArrayList<>();
    /**
     * Rows currently highlighted, compared by identity, since View does not override equals.
     */
    private List<View> highlightedViews = new ArrayList<>();
    private boolean anyHighlighted = false;
    /**
     * Reset to false at the start of each update and set again only for types present in it, so
     * updateTableVisibility hides a table whose rows are all stale.
     */
    private boolean hasGsm = false;
    private boolean hasWcdma = false;
    private boolean hasLte = false;

    /**
     * Size of the latest list as passed in, duplicates included, since it is taken before
     * categorizeCells removes them.
     */
    private int cellCount = 0;

    /**
     * Host activity, captured in onCreateView and used for the highlight menu and clipboard
     * copies.
     */
    private MyInfo activity;

    /**
     * Decides whether a row's cell is still in the latest list by checking every entry. GSM and
     * WCDMA entries compare their numeric CID with the text of column 2. For example, a row whose
     * column 2 reads "12345" matches a GSM cell with CID 12345. LTE entries use the PCI in column
     * 3 instead, so a row showing "301" there matches an LTE cell with PCI 301.
     */
    private boolean matchesCellInfo(TableRow tr) {
        TextView tv = (TextView) tr.getChildAt(2);
        int i;
        boolean found = false;
        for (i = 0; i < cellInfos.size(); i++) {
            if (cellInfos.get(i) instanceof CellInfoGsm) {
                if (String.valueOf(((CellInfoGsm) cellInfos.get(i)).getCellIdentity().getCid()).equals(String.valueOf(tv.getText()))) {
                    found = true;
                    break;
                }
            } else if (cellInfos.get(i) instanceof CellInfoWcdma) {
                if (String.valueOf(((CellInfoWcdma) cellInfos.get(i)).getCellIdentity().getCid()).equals(String.valueOf(tv.getText()))) {
                    found = true;
                    break;
                }
            } else if (cellInfos.get(i) instanceof CellInfoLte) {
                // LTE entries compare against column 3; tv keeps column 2 for the other entries.
                TextView pciTv = (TextView) tr.getChildAt(3);
                if (String.valueOf(((CellInfoLte) cellInfos.get(i)).getCellIdentity().getPci()).equals(String.valueOf(pciTv.getText()))) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Appends rather than replaces, so repeated direct calls accumulate; updateCellInfos clears
     * the list first.
     */
    public void addCellInfos(List<CellInfo> cellInfos) {
        this.cellInfos.addAll(cellInfos);
        cellCount = this.cellInfos.size();
    }

    public static NeighborFragment newInstance() {
        return new NeighborFragment();
    }

    /**
     * Builds one table cell in the fragment's context with 10sp text and horizontal padding. A
     * weight of 0 gives the cell no share of spare row width, while cells with positive weights
     * split the spare width in proportion to their weights.
     */
    private TextView createCell(String value, float weight) {
        TextView text = new TextView(getContext());
        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, weight);
        text.setLayoutParams(params);
        text.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        text.setPadding(2, 0, 2, 0);
        text.setTextSize(10);
        text.setText(value);
        text.setGravity(Gravity.CENTER);
        text.setGravity(Gravity.CENTER_VERTICAL);
        return text;
    }

    /**
     * Column order is MCC, MNC, CID, LAC, ARFCN, signal, timing advance, as bindGsmRow rewrites
     * them, so later lookups use index 2 for CID. GSM and WCDMA rows have 7 cells, LTE rows 8.
     */
    private View fillGsmRow(TableRow row, CellInfoGsm cell) {
        // parseGsm runs before the getters are read; its returned text is not used here.
        CellInfoFormatter formatter = new CellInfoFormatter(cell);
        formatter.parseGsm();
        // If reading MCC or MNC throws, the catch appends two "0" cells so the row still has
        // content at the front.
        try {
            row.addView(
                    createCell(
                            formatter.getMcc2(),
                            0
                    )
            );
            row.addView(
                    createCell(
                            formatter.getMnc2(),
                            0
                    )
            );
        } catch (Exception ignore) {
            row.addView(
                    createCell(
                            "0",
                            0
                    )
            );
            row.addView(
                    createCell(
                            "0",
                            0
                    )
            );
        }
        // CID lands at index 2, the column every row lookup in this class reads.
        row.addView(
                createCell(
                        formatter.getCid2(),
                        1
                )
        );
        row.addView(
                createCell(
                        formatter.getLac2(),
                        1
        ));
        row.addView(
                createCell(
                        formatter.getArfcn2(),
                        1
        ));
        row.addView(
                createCell(
                        formatter.getSignalDbm(),
                        1
        ));
        row.addView(
                createCell(
                        formatter.getTimingAdvance2(),
                        1
        ));
        Log.d("table_add", "Adding :" + cell.toString());
        return row;
    }

    /**
     * Builds an LTE row of eight columns: MCC, MNC, CID, PCI, LAC, EARFCN, RSRP and RSRQ. The
     * fractional weights make EARFCN and RSRQ take twice the spare width of PCI, LAC and RSRP, and
     * ten times that of the first three columns.
     */
    private View fillLteRow(TableRow row, CellInfoLte cell) {
        CellInfoFormatter formatter = new CellInfoFormatter(cell);
        // The text returned by parseLte goes only to the debug log.
        Log.d("lte_Parsing", formatter.parseLte());
        try {
            row.addView(
                    createCell(
                            formatter.getMcc2(),
                            (float) 0.1
                    )
            );
            row.addView(
                    createCell(
                            formatter.getMnc2(),
                            (float) 0.1
                    )
            );
        } catch (Exception ignore) {
            row.addView(
                    createCell(
                            "0",
                            (float) 0.1
                    )
            );
            row.addView(
                    createCell(
                            "0",
                            (float) 0.1
                    )
            );
        }
        row.addView(
                createCell(
                        formatter.getCid2(),
                        (float) 0.1
                )
        );
        // PCI sits at index 3, which matchesCellInfo and updateExistingRow compare for LTE cells.
        row.addView(
                createCell(
                        formatter.getPci2(),
                        (float) 0.5
        ));
        // LAC
        row.addView(
                createCell(
                        formatter.getLac2(),
                        (float) 0.5
        ));
        // EARFCN
        row.addView(
                createCell(
                        formatter.getArfcn2(),
                        (float) 1
        ));
        // RSRP
        row.addView(
                createCell(
                        formatter.getRsrp2(),
                        (float) 0.5
        ));
        // RSRQ
        row.addView(
                createCell(formatter.getRsrq2(),
                        (float) 1
        ));
        return row;
    }

    /**
     * Builds a WCDMA row of seven columns: MCC, MNC, CID, the scrambling code from getPci2, LAC,
     * ARFCN and a signal value from getRsrp2. bindWcdmaRow later writes column 6 from
     * getSignalDbm.
     */
    private View fillWcdmaRow(TableRow row, CellInfoWcdma cell) {
        CellInfoFormatter formatter = new CellInfoFormatter(cell);
        formatter.parseWcdma();
        try {
            row.addView(
                    createCell(
                            formatter.getMcc2(),
                            0
                    )
            );
            row.addView(
                    createCell(
                            formatter.getMnc2(),
                            0
                    )
            );
        } catch (Exception ignore) {
            row.addView(
                    createCell(
                            "0",
                            0
                    )
            );
            row.addView(
                    createCell(
                            "0",
                            0
                    )
            );
        }
        row.addView(
                createCell(
                        formatter.getCid2(),
                        1
                )
        );
        // Column 3 is the key updateExistingRow uses for WCDMA cells whose CID reads "0".
        row.addView(
                createCell(
                        formatter.getPci2(),
                        1
        ));
        row.addView(
                createCell(
                        formatter.getLac2(),
                        1
        ));
        row.addView(
                createCell(
                        formatter.getArfcn2(),
                        1
        ));
        row.addView(
                createCell(
                        formatter.getRsrp2(),
                        1
        ));
        return row;
    }

    /**
     * The caller sets the row's colour before calling this. Once the list empties, the fragment
     * drops its own flag. The host menu is hidden and a reset and refresh is requested only if the
     * activity also reports no highlights of its own.
     */
    private void removeHighlight(View view) {
        highlightedViews.remove(view);
        Log.d("rem_highlighted_nei", "numbers: " + highlightedViews.size());
        if (highlightedViews.isEmpty()) {
            anyHighlighted = false;
            Log.d("rem_highlighted_nei", "Released");
            if (!activity.hasHighlights()) {
                Log.d("rem_highlighted_nei", "Update Activity");
                activity.setHighlightMenuVisible(false);
                activity.resetHighlightAndRefresh();
            }
        }
    }

    /**
     * Driven only by the latest update's flags, so a table whose rows are all stale is hidden.
     */
    private void updateTableVisibility() {
        if (hasGsm) {
            gsmLayout.setVisibility(View.VISIBLE);
        } else {
            gsmLayout.setVisibility(View.GONE);
        }
        if (hasWcdma) {
            wcdmaLayout.setVisibility(View.VISIBLE);
        } else {
            wcdmaLayout.setVisibility(View.GONE);
        }
        if (hasLte) {
            lteLayout.setVisibility(View.VISIBLE);
        } else {
            lteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rewrites columns 3 to 6 of an existing GSM row in place. MCC, MNC and CID stay as first
     * written, since CID is the key that found the row. Below API 24 the ARFCN column gets a
     * notice instead of a value, and below API 26 so does timing advance.
     */
    private void bindGsmRow(TableRow row, CellInfoGsm cell) {
        CellInfoFormatter formatter = new CellInfoFormatter(cell);
        // LAC
        ((TextView) row.getChildAt(3)).setText(formatter.getLac2());

        // ARFCN
        TextView tv = (TextView) row.getChildAt(4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.setText(formatter.getArfcn2());
        } else {
            tv.setText("Require API 24");
        }

        // RSSI
        ((TextView) row.getChildAt(5)).setText(formatter.getSignalDbm());
        tv = (TextView) row.getChildAt(6);
        // Timing Advance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tv.setText(formatter.getTimingAdvance2());
        } else {
            tv.setText("Require API 26");
        }
    }

    /**
     * Rewrites PCI, LAC, EARFCN, RSRP and RSRQ (columns 3 to 7) of an existing LTE row, keeping
     * MCC, MNC and CID.
     */
    private void bindLteRow(TableRow row, CellInfoLte cell) {
        CellInfoFormatter formatter = new CellInfoFormatter(cell);
        formatter.parseLte();
        // LAC
        TextView tv = (TextView) row.getChildAt(4);
        // A LAC read as "65535" is displayed as "0".
        if ("65535".equals(formatter.getLac2())) {
            tv.setText("0");
        } else {
            tv.setText(formatter.getLac2());
        }
        ((TextView) row.getChildAt(3)).setText(formatter.getPci2());
        // EARFCN
        tv = (TextView) row.getChildAt(5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.setText(String.valueOf(formatter.getArfcn2()));
        } else {
            tv.setText("Require API 24");
        }
        // RSRP
        ((TextView) row.getChildAt(6)).setText(formatter.getSignalDbm());
        // RSRQ
        tv = (TextView) row.getChildAt(7);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tv.setText(String.valueOf(formatter.getRsrq2()));
        } else {
            tv.setText("Require API 26");
        }
    }

    /**
     * Rewrites scrambling code, LAC, ARFCN and signal (columns 3 to 6) of an existing WCDMA row.
     */
    private void bindWcdmaRow(TableRow row, CellInfoWcdma cell) {
        CellInfoFormatter formatter = new CellInfoFormatter(cell);
        formatter.parseWcdma();
        // LAC
        ((TextView) row.getChildAt(4)).setText(formatter.getLac2());
        // Psc
        ((TextView) row.getChildAt(3)).setText(formatter.getPci2());
        // Arfcn
        TextView tv = (TextView) row.getChildAt(5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.setText(formatter.getArfcn2());
        } else {
            tv.setText("Require API 24");
        }
        // RSSI
        ((TextView) row.getChildAt(6)).setText(formatter.getSignalDbm());
    }

    /**
     * Every row after child 0 is first set grey, then set white if any cell in the matching bucket
     * has a getCid2() equal to the row's column 2. For example, a GSM row showing "4021" turns
     * white when gsmCells holds a cell whose getCid2() is "4021", and stays grey otherwise. LTE
     * rows are matched here by CID only, not by PCI.
     */
    private void updateRowColors() {
        // rows whose cell is no longer reported stay grey, the others turn white
        if (gsmLayout.getChildCount() > 1) {
            for (int i = 1; i < gsmLayout.getChildCount(); i++) {
                TableRow current = (TableRow) gsmLayout.getChildAt(i);
                TextView cid = (TextView) current.getChildAt(2);
                current.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.ineom_base_color_grey_alpha));
                for (CellInfoGsm newCell: gsmCells) {
                    CellInfoFormatter formatter = new CellInfoFormatter(newCell);
                    if (cid.getText().equals(formatter.getCid2())) {
                        current.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.white));
                        break;
                    }
                }
            }
        }
        if (wcdmaLayout.getChildCount() > 1) {
            for (int i = 1; i < wcdmaLayout.getChildCount(); i++) {
                TableRow current = (TableRow) wcdmaLayout.getChildAt(i);
                TextView cid = (TextView) current.getChildAt(2);
                current.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.ineom_base_color_grey_alpha));
                for (CellInfoWcdma newCell: wcdmaCells) {
                    CellInfoFormatter formatter = new CellInfoFormatter(newCell);
                    if (cid.getText().equals(formatter.getCid2())) {
                        current.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.white));
                        break;
                    }
                }
            }
        }
        if (lteLayout.getChildCount() > 1) {
            for (int i = 1; i < lteLayout.getChildCount(); i++) {
                TableRow current = (TableRow) lteLayout.getChildAt(i);
                TextView cid = (TextView) current.getChildAt(2);
                current.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.ineom_base_color_grey_alpha));
                for (CellInfoLte newCell: lteCells) {
                    CellInfoFormatter formatter = new CellInfoFormatter(newCell);
                    if (cid.getText().equals(formatter.getCid2())) {
                        current.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.white));
                        break;
                    }
                }
            }
        }
    }

    /**
     * onClick calls this only for rows not already in the list, so a row is never added twice; the
     * host menu is shown on each call.
     */
    private void addHighlight(View view) {
        highlightedViews.add(view);
        anyHighlighted = true;
        activity.setHighlightMenuVisible(true);
    }

    /**
     * Reports the count from the latest update as text, so it is "0" before any update.
     */
    public String getCellCount() {
        return String.valueOf(cellCount);
    }

    /**
     * Builds the text one line per row in table order. A section header is written whenever a
     * table has cell rows, but rows whose cell is absent from the latest update add no line. GSM
     * and WCDMA rows are matched by getCid(), LTE rows by the cell id their row shows (getCid2()).
     */
    public String getDataNeighborText() {
        // Starts with a fixed title, then adds a section header and one line per matched row for
        // each table that has rows after child 0.
        String data = "";
        data += "Data Neighbor :";
        if (gsmLayout.getChildCount() > 1) {
            data+= "\nGsm:";
            for (int i = 1; i < gsmLayout.getChildCount(); i++) {
                TableRow row = (TableRow) gsmLayout.getChildAt(i);
                TextView cid = (TextView) row.getChildAt(2);

                // The first bucket cell with a matching CID wins; later duplicates are skipped.
                for (CellInfoGsm neighborGsm: gsmCells) {
                    if (cid.getText().equals(String.valueOf(neighborGsm.getCellIdentity().getCid()))) {
                        CellInfoFormatter formatter = new CellInfoFormatter(neighborGsm);
                        data += "\n" + formatter.parseGsm();
                        break;
                    }
                }
            }
        }

        if (wcdmaLayout.getChildCount() > 1) {
            data+= "\nWcdma:";
            for (int i = 1; i < wcdmaLayout.getChildCount(); i++) {
                TableRow row = (TableRow) wcdmaLayout.getChildAt(i);
                TextView cid = (TextView) row.getChildAt(2);

                for (CellInfoWcdma neighborWcdma: wcdmaCells) {
                    if (cid.getText().equals(String.valueOf(neighborWcdma.getCellIdentity().getCid()))) {
                        CellInfoFormatter formatter = new CellInfoFormatter(neighborWcdma);
                        data += "\n" + formatter.parseWcdma();
                        break;
                    }
                }
            }
        }

        if (lteLayout.getChildCount() > 1) {
            data+= "\nLte:";
            for (int i = 1; i < lteLayout.getChildCount(); i++) {
                TableRow row = (TableRow) lteLayout.getChildAt(i);
                TextView pci = (TextView) row.getChildAt(2);

                for (CellInfoLte neighborLte: lteCells) {
                    CellInfoFormatter formatter = new CellInfoFormatter(neighborLte);
                    if (pci.getText().equals(formatter.getCid2())) {
                        data += "\n" + formatter.parseLte();
                        break;
                    }
                }
            }
        }

        return data;
    }

    /**
     * In every section only rows in highlightedViews are included. Each row is matched against
     * getCid2() of the current cells.
     */
    public String getHighlightedText () {
        // Section headers are written even when none of that table's rows are highlighted, so the
        // result can hold headers with no lines.
        String data = "";
        data += "Data Neighbor :";
        if (gsmLayout.getChildCount() > 1) {
            data+= "\nGsm:";
            for (int i = 1; i < gsmLayout.getChildCount(); i++) {
                TableRow row = (TableRow) gsmLayout.getChildAt(i);
                TextView cid = (TextView) row.getChildAt(2);

                if (highlightedViews.contains(row)) {
                    for (CellInfoGsm neighborGsm: gsmCells) {
                        CellInfoFormatter formatter = new CellInfoFormatter(neighborGsm);
                        if (cid.getText().equals(formatter.getCid2())) {
                            data += "\n" + formatter.parseGsm();
                            break;
                        }
                    }
                }
            }
        }

        if (wcdmaLayout.getChildCount() > 1) {
            data+= "\nWcdma:";
            for (int i = 1; i < wcdmaLayout.getChildCount(); i++) {
                TableRow row = (TableRow) wcdmaLayout.getChildAt(i);
                TextView cid = (TextView) row.getChildAt(2);

                if (!highlightedViews.contains(row)) continue;
                for (CellInfoWcdma neighborWcdma: wcdmaCells) {
                    CellInfoFormatter formatter = new CellInfoFormatter(neighborWcdma);
                    if (cid.getText().equals(formatter.getCid2())) {
                        data += "\n" + formatter.parseWcdma();
                        break;
                    }
                }
            }
        }

        if (lteLayout.getChildCount() > 1) {
            data+= "\nLte:";
            for (int i = 1; i < lteLayout.getChildCount(); i++) {
                TableRow row = (TableRow) lteLayout.getChildAt(i);
                TextView pci = (TextView) row.getChildAt(2);

                if (!highlightedViews.contains(row)) continue;
                for (CellInfoLte neighborLte: lteCells) {
                    CellInfoFormatter formatter = new CellInfoFormatter(neighborLte);
                    if (pci.getText().equals(formatter.getCid2())) {
                        data += "\n" + formatter.parseLte();
                        break;
                    }
                }
            }
        }
        return data;
    }

    /**
     * Rebuilds the three buckets from cellInfos. contains relies on CellInfo.equals, so equal
     * entries are kept once. For example, a list of a GSM cell, an equal GSM cell and an LTE cell
     * yields one GSM entry and one LTE entry, sets hasGsm and hasLte, and leaves hasWcdma as
     * updateCellInfos reset it. The flags are only ever set to true here.
     */
    public void categorizeCells() {
        gsmCells.clear();
        wcdmaCells.clear();
        lteCells.clear();
        for (CellInfo cell: cellInfos) {
            if (cell instanceof  CellInfoGsm) {
                hasGsm = true;
                if (gsmCells.isEmpty() || !gsmCells.contains(cell)) {
                    gsmCells.add((CellInfoGsm)cell);
                }
            }
            if (cell instanceof  CellInfoWcdma) {
                hasWcdma = true;
                if (wcdmaCells.isEmpty() || !wcdmaCells.contains(cell)) {
                    wcdmaCells.add((CellInfoWcdma)cell);
                }
            }
            if (cell instanceof CellInfoLte) {
                hasLte = true;
                if (lteCells.isEmpty() || !lteCells.contains(cell)) {
                    lteCells.add((CellInfoLte)cell);
                }
            }
        }
    }

    /**
     * Looks for the row already showing this cell, rebinds it and returns true. A false result
     * makes createRows append a new row. GSM rows match on CID alone and the first matching row
     * wins. Any CellInfo subclass other than GSM, WCDMA or LTE returns false.
     */
    boolean updateExistingRow (CellInfo cell) {
        if (cell instanceof  CellInfoGsm) {
            for (int i = 1; i < gsmLayout.getChildCount(); i++) {
                TableRow current = (TableRow) gsmLayout.getChildAt(i);
                TextView cid = (TextView) current.getChildAt(2);

                CellInfoFormatter formatter = new CellInfoFormatter(cell);
                if (cid.getText().equals(formatter.getCid2())) {
                    bindGsmRow(current, (CellInfoGsm) cell);
                    return true;
                }
            }
        } else if (cell instanceof  CellInfoWcdma) {
            for (int i = 1; i < wcdmaLayout.getChildCount(); i++) {
                TableRow current = (TableRow) wcdmaLayout.getChildAt(i);
                TextView cid = (TextView) current.getChildAt(2);
                TextView psc = (TextView) current.getChildAt(3);

                // The formatter is rebuilt for each row; it depends only on the cell, so each pass
                // compares the same values.
                CellInfoFormatter formatter = new CellInfoFormatter(cell);
                // A WCDMA cell is matched by CID unless its CID is "0". Cells reporting "0" are
                // matched by scrambling code (column 3) instead, so several such cells do not
                // collapse into one row.
                if ((cid.getText().equals(formatter.getCid2()) && !"0".equals(formatter.getCid2())) || ("0".equals(formatter.getCid2()) && psc.getText().equals(formatter.getPci2())) ) {
                    bindWcdmaRow(current, (CellInfoWcdma) cell);
                    return true;
                }
            }
        } else if (cell instanceof CellInfoLte) {
            // LTE uses the WCDMA rule with PCI in column 3. For example, a cell whose CID reads
            // "0" and PCI reads "301" rebinds the row showing "301" in column 3, while a cell with
            // CID "88" only matches a row showing "88" in column 2.
            if (lteLayout.getChildCount() > 0) {
                for (int i = 1; i < lteLayout.getChildCount(); i++) {
                    TableRow current = (TableRow) lteLayout.getChildAt(i);
                    TextView cid = (TextView) current.getChildAt(2);
                    TextView pci = (TextView) current.getChildAt(3);

                    CellInfoFormatter formatter = new CellInfoFormatter(cell);

                    if ((cid.getText().equals(formatter.getCid2()) && !"0".equals(formatter.getCid2())) || ("0".equals(formatter.getCid2()) && pci.getText().equals(formatter.getPci2())) ) {
                        bindLteRow(current, (CellInfoLte) cell);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isAnyHighlighted() {
        return anyHighlighted;
    }

    /**
     * Walks cellInfos, not the de-duplicated buckets. A new row is attached before the next entry
     * is checked, so a repeated cell in the same update finds that row and rebinds it rather than
     * adding another. A cell of any other type gets a row that is attached to no table.
     */
    public void createRows() {
        for (CellInfo cell: cellInfos) {
            if (!updateExistingRow(cell)) {
                TableRow row = new TableRow(getContext());
                row.setPadding(2,0,2,0);
                // Both listeners are attached per row so tap and long press reach this fragment
                // with the row as the view.
                row.setOnClickListener(this::onClick);
                row.setOnLongClickListener(this::onLongClick);

                if (cell instanceof CellInfoGsm) {
                    hasGsm = true;
                    row = (TableRow) fillGsmRow(row, (CellInfoGsm) cell);
                    gsmLayout.addView(row);
                } else if (cell instanceof CellInfoWcdma) {
                    hasWcdma = true;
                    row = (TableRow) fillWcdmaRow(row, (CellInfoWcdma) cell);
                    wcdmaLayout.addView(row);
                } else if (cell instanceof CellInfoLte) {
                    hasLte = true;
                    row = (TableRow) fillLteRow(row, (CellInfoLte) cell);
                    lteLayout.addView(row);
                }
            }
        }
    }

    /**
     * Walks each table from its last index down to 1, turning every highlighted row white and
     * removing its highlight. Unlike onClick, this does not check whether the row's cell is still
     * reported. The final removal can trigger the host menu reset inside removeHighlight.
     */
    public void clearHighlights() {
        if (gsmLayout.getChildCount() > 1) {
            for (int i = gsmLayout.getChildCount(); i > 0; i--) {
                View child = (TableRow) gsmLayout.getChildAt(i);
                if (highlightedViews.contains(child)) {
                    child.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.white));
                    removeHighlight(child);
                }
            }
        }
        if (wcdmaLayout.getChildCount() > 1) {
            for (int i = wcdmaLayout.getChildCount(); i > 0; i--) {
                View child = (TableRow) wcdmaLayout.getChildAt(i);
                if (highlightedViews.contains(child)) {
                    child.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.white));
                    removeHighlight(child);
                }
            }
        }
        if (lteLayout.getChildCount() > 1) {
            for (int i = lteLayout.getChildCount(); i > 0; i--) {
                View child = (TableRow) lteLayout.getChildAt(i);
                if (highlightedViews.contains(child)) {
                    child.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.white));
                    removeHighlight(child);
                }
            }
        }
    }

    public void setNeighborVisible(boolean is) {
        if (is) {
            neighborLayout.setVisibility(View.VISIBLE);
        } else {
            neighborLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The order matters. Flags are reset so only types in this update set them again. Buckets are
     * rebuilt before rows are coloured, because updateRowColors reads them. Rows are created
     * before colouring so new rows are tinted too, and visibility is set last from the final
     * flags.
     */
    public void updateCellInfos(List<CellInfo> cellInfoList) {
        hasGsm = false;
        hasWcdma = false;
        hasLte = false;
        cellInfos.clear();
        addCellInfos(cellInfoList);
        categorizeCells();
        createRows();
        updateRowColors();
        updateTableVisibility();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a MyInfo, or this cast throws ClassCastException.
        View view = inflater.inflate(LayoutIds.fragment_my_info_neighbor, container, false);
        activity = (MyInfo)getActivity();
        neighborLayout = view.findViewById(ViewIds.neighbor_Layout);
        gsmLayout = view.findViewById(ViewIds.gsm_Layout);
        wcdmaLayout = view.findViewById(ViewIds.wcdma_Layout);
        lteLayout = view.findViewById(ViewIds.lte_Layout);
        return view;
    }

    /**
     * Tapping a row toggles its highlight. Turning it off restores white when matchesCellInfo
     * still finds its cell and grey otherwise, and turning it on paints it in the primary colour.
     * For any other view, only a TextView is handled, and only by logging. That branch casts its
     * parents to a row and a table, so it assumes the TextView sits in a row inside one of the
     * tables.
     */
    @Override
    public void onClick(View view) {
        if (view instanceof  TableRow) {
                if (highlightedViews.contains(view)) {
                    if (matchesCellInfo((TableRow) view)) {
                        view.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.white));
                    } else {
                        view.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.ineom_base_color_grey_alpha));
                    }
                    removeHighlight(view);
                } else {
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), ColorResources.colorPrimary));
                    addHighlight(view);
                }
        } else {
            if (view instanceof TextView) {
                Log.d("test click", "onClick: " + view.toString());
                TableRow row = (TableRow) view.getParent();
                TableLayout layout = (TableLayout) row.getParent();
                Log.d("test click", "parent: " + row.toString());

                if (layout.getId() == gsmLayout.getId()) {
                    Log.d("test click", "parent click:" + row.indexOfChild(view));
                    Log.d("test click", "gsm click:" + view.toString());
                } else if (layout.getId() == wcdmaLayout.getId()) {
                    Log.d("test click", "wcdma click:" + view.toString());
                } else if (layout.getId() == lteLayout.getId()) {
                    Log.d("test click", "lte click:" + view.toString());
                }
            }
        }
    }

    /**
     * Copies the parse text of the first bucket cell whose getCid2() equals the row's column 2. A
     * stale row with no such cell copies an empty string. The view must be a row directly inside a
     * TableLayout, or the casts throw. The method always returns true, consuming the long press.
     */
    @Override
    public boolean onLongClick(View view) {
        Log.d("test long click", "onLongClick: ");
        // parent is a table layout
        TableLayout parent = (TableLayout) view.getParent();
        if (gsmLayout.getId() == parent.getId()) {
            Log.d("long click", "Gsm layout");
            TextView cidv = (TextView) ((TableRow) view).getChildAt(2);
            String data = "";
            for (CellInfoGsm newCell: gsmCells) {
                CellInfoFormatter formatter = new CellInfoFormatter(newCell);
                if (cidv.getText().equals(formatter.getCid2())) {
                    data = formatter.parseGsm();
                    break;
                }
            }
            activity.copyToClipboard(data);
            return true;
        } else if (wcdmaLayout.getId() == parent.getId()) {
            Log.d("long click", "wcdma layout");
            TextView cid = (TextView) ((TableRow) view).getChildAt(2);
            String data = "";
            for (CellInfoWcdma newCell: wcdmaCells) {
                CellInfoFormatter formatter = new CellInfoFormatter(newCell);
                if (cid.getText().equals(formatter.getCid2())) {
                    data = formatter.parseWcdma();
                    break;
                }
            }
            activity.copyToClipboard(data);
            return true;
        } else if (lteLayout.getId() == parent.getId()) {
            Log.d("long click", "lte layout");
            TextView cid = (TextView) ((TableRow) view).getChildAt(2);
            String data = "";
            for (CellInfoLte newCell: lteCells) {
                CellInfoFormatter formatter = new CellInfoFormatter(newCell);
                if (cid.getText().equals(formatter.getCid2())) {
                    data = formatter.parseLte();
                    break;
                }
            }
            activity.copyToClipboard(data);
            return true;
        }
        return true;
    }
}
