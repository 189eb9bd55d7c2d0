/*
 * Saves one cell record and its logs as a text file and loads such files back, protecting each
 * block with an encrypted length check. writeCsv uses formatRecord, which writes the record line,
 * then the log lines from formatLogs, then a checksum line from computeChecksum holding the
 * encrypted character count of everything above it. readCsv reads the file as a state machine. It
 * waits for a line that parseRecord accepts, treats the following lines as logs while parseLog
 * accepts them, and takes the first line parseLog rejects as the checksum. readChecksum decrypts
 * that line so it can be compared with readCsv's own running count.
 */
package id.mit.ineom.m.android;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import crypto.AesCipher;
import id.mit.ineom.m.android.db.RealmPelvaRa;
import id.mit.ineom.m.android.db.RealmCellRecord;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.StorageDirs;

import io.realm.RealmList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PelvaRaCsvManager {
    String TAG = "CsvManager";
    Context context;
    /**
     * Every message from writeCsv goes through this listener; readCsv reports only through its
     * return value.
     */
    CsvMessageListener listener;
    AesCipher cipher;

    public PelvaRaCsvManager(Context context, CsvMessageListener listener) {
        this.context = context;
        this.listener = listener;
        cipher = AesCipher.getInstance();
    }

    /**
     * Builds a log from the first sixteen comma-separated fields of a line. Any failure, such as
     * too few fields, is caught and gives null. readCsv uses that null to spot the checksum line,
     * so a malformed log line is read as the checksum.
     */
    private RealmPelvaRa parseLog(Context context, String csvLog, int ID) {
        try {
            // String.split drops trailing empty strings: "a,b,,," splits into two parts, so a line
            // ending in empty fields fails the index access below.
            String[] logData = csvLog.split(",");
            Log.d(TAG, "convertCsvToLog: "+logData);
            return new RealmPelvaRa(logData[0],logData[1],logData[2],logData[3],logData[4],logData[5],logData[6],logData[7],logData[8],logData[9],logData[10],logData[11],logData[12],logData[13],logData[14],logData[15]);


        } catch (Exception e) {
            Log.d(TAG, "CSV to log failed: "+ e);
        };
        Log.d(TAG, "convertCsvToLog: Call stuff check");
        return null;
    }

    private RealmCellRecord parseRecord(Context context, String value) {
        Log.d(TAG, "convertCsvToRecord: ");
        // eight fields, all quoted except the fifth and sixth
        Pattern p = Pattern.compile("\"(.*)\",\"(.*)\",\"(.*)\",\"(.*)\",(.*),(.*),\"(.*)\",\"(.*)\"");
        Matcher m = p.matcher(value);
        // Only the first match in the line is used. The greedy groups give any extra "," sequence
        // to the earlier fields. A line without the eight-field shape gives null, which keeps
        // readCsv in its record phase.
        if (m.find()) {
            RealmCellRecord obj = new RealmCellRecord();
            obj.setRecordData(context, m.group(1), m.group(2), m.group(3), m.group(4), m.group(5), m.group(6), m.group(7), m.group(8));
            Log.d(TAG, "convertCsvToRecord: return record");
            return obj;
        }
        Log.d(TAG, "convertCsvToRecord: return null");
        return null;
    }

    /**
     * Puts a newline between entries and none after the last; an empty list gives an empty string.
     */
    private String formatLogs(RealmList<RealmPelvaRa> logs) {
        String output = "";
        for (int i = 0; i < logs.size(); i++) {
            output += logs.get(i).toStringCsv(',');
            Log.d(TAG, "convertLogToCsv: size: " + logs.size() + "| i: "+ i);
            if (i != logs.size() - 1) {
                output += "\n";
            }
        }
        Log.d(TAG, "convertLogToCsv: output: " + output);
        return output;
    }

    /**
     * Writes one block: the record line, a newline, the log lines, a newline, the checksum and a
     * final newline. The checksum covers only the text before it, which equals readCsv's count of
     * each record and log line plus one each for its line break.
     */
    private String formatRecord(RealmCellRecord record) {
        String output = "";
        output += record.toStringCsv(',');
        output += "\n";//new line
        output += formatLogs(record.getLogData());
        output += "\n";//new line
        // If encryption fails, the checksum is null, and string concatenation appends the four
        // characters null in its place.
        String checksum = computeChecksum(output);
        output += checksum;//checksum here
        output += "\n";//new line
        return output;
    }

    /**
     * Returns the ID of the last record read, or -1 if the file is missing, cannot be read or
     * fails its checksum. A record is inserted as soon as its line parses and is deleted again if
     * its checksum fails. Its logs are stored only after the checksum matches.
     */
    public int readCsv(Uri filePath) {

        CellRecordManager manager = new CellRecordManager(context, null);

        RealmCellRecord record = new RealmCellRecord();
        ArrayList<RealmPelvaRa> logs = new ArrayList<>();


        Log.d(TAG, "check uri: " + filePath.getPath());

        try {
            String path = FileUtils.getPath(context, filePath);

            File selectedFile;

            // The extension is appended only when ".csv" appears nowhere in the path: /x/data
            // becomes /x/data.csv, but /x/a.csv.bak is opened unchanged.
            if (!path.contains(".csv")) {
                selectedFile = new File(path + ".csv");
            } else {
                selectedFile = new File(path);
            }

            Log.d(TAG, "readCsv: Path: " + path);
            Log.d(TAG, "readCsv: Path: " + selectedFile.getPath());
            if (selectedFile.isFile()) {
                BufferedReader br = new BufferedReader(new FileReader(selectedFile));
                try {
                String line;
                // Worked example: a 40-character record line and log lines of 30 and 25 characters
                // give 41 + 31 + 26 = 98, the same count formatRecord encrypted.
                int sumCount = 0, sumRead = 0;
                boolean record_phase = true;

                while ((line = br.readLine()) != null) {

                    // Every line read in this phase is counted, even one parseRecord rejects, so
                    // an extra line before the record makes the two totals differ.
                    if (record_phase) {
                        sumCount += line.length() + 1;//extra length +1 is to take in account '\n' or new line
                        Log.d(TAG, "readCsv: Read Record Data: " + line);
                        RealmCellRecord model = parseRecord(context, line);
                        if (model != null) {

                            Log.d(TAG, "readCsv: Read Record Data: " +model.getRecordID());
                            manager.insertRecord(model);
                            record = model;
                            record_phase = false;//change to log phase
                        }

                    } else {

                        RealmPelvaRa singleLog = parseLog(context, line, logs.size());//logs.size() is also the position of the next added, increments 1 every added new elements

                        // A log line is counted only once it parses, so the checksum line itself
                        // never adds to sumCount.
                        if (record != null && singleLog != null) {
                            Log.d(TAG, "readCsv: Read Log Data: " + line);
                            sumCount += line.length() + 1;//extra length +1 is to take in account '\n' or new line
                            Log.d(TAG, "readCsv: NewLog add: " + singleLog.getRsrp());
                            Log.d(TAG, "readCsv: LogID add: " + record.getRecordID());
                            logs.add(singleLog);
                        } else {//checksum phase
                            Log.d(TAG, "readCsv: Read Encrypted CheckSum: " + line);
                            // readChecksum returns -1 for anything it cannot decrypt or read a
                            // number from; a real length is never negative, so -1 can never match.
                            sumRead = readChecksum(line);
                            if(sumRead == -1){//error when decrypting string meaning tampered with file
                                Log.d(TAG, "readCsv: Decrypt Failed: Should delete record");
                                Log.d(TAG, "It's:" + sumRead + "| Checksum: " + sumCount);
                                manager.deleteRecord(record.getRecordID());
                                return -1;
                            }else if (sumRead != sumCount) {
                                Log.d(TAG, "readCsv: Decrypt Failed, It's:" + sumRead + "| Checksum: " + sumCount);
                                manager.deleteRecord(record.getRecordID());
                                return -1;
                            } else {
                                // The buffered logs are written under the record's ID only here,
                                // after the counts match.
                                manager.addLogsToRecord(context, record.getRecordID(), logs);//insert logs to DB
                                Log.d(TAG, "readCsv: Decrypt Sucessfull, It's:" + sumRead + "| Checksum: " + sumCount);
                            }

                            // Resetting these lets the loop read further record blocks from the
                            // same file.
                            record_phase = true;
                            sumCount = 0;
                            logs = new ArrayList<>();
                        }
                    }
                }

                return record.getRecordID();
                } finally {
                    br.close();
                }
            }else{
                Log.d(TAG, "readCsv: File Doesn't exist ");
            }

        } catch (FileNotFoundException e) {
            Log.d(TAG, "readCsv: error: " + e);
            e.printStackTrace();
        } catch (IOException e) {
            Log.d(TAG, "readCsv: error: " + e);
            e.printStackTrace();
        } catch (Exception e) {
            Log.d(TAG, "readCsv: error: " + e);
            e.printStackTrace();
        }

        return -1;

    }

    /**
     * Counts the string's Java chars, encrypts the decimal text of that count and hex-encodes the
     * result, so 98 is stored as the hex of the encrypted "98".
     */
    String computeChecksum(String value) {
        String checksum;
        int sumCount = value.length();
        try {
            checksum = AesCipher.toHex(AesCipher.getInstance().encrypt(String.valueOf(sumCount)));
            Log.d(TAG, "sumCount: " + checksum);
        } catch (Exception e) {
            checksum = null;
        }
        return checksum;
    }

    /**
     * Decrypts the line, takes the first run of digits from the result and parses it. A failed
     * decrypt, a result with no digits (group throws after a failed find) or a number too big for
     * an int is caught and gives -1.
     */
    int readChecksum(String value) {
        int decoded = -1;
        try {
            String decoy = new String(AesCipher.getInstance().decrypt(value));
            Log.d(TAG, "sumRead: " + decoy + "|");
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(decoy);
            m.find();
            decoded = Integer.parseInt(m.group(1));
            Log.d(TAG, "sumRead(int): " + decoded);
        } catch (Exception e) {
            // not a valid checksum, -1 is returned
        }
        return decoded;
    }

    /**
     * Writes to the default CSV folder as the given name plus .csv and never overwrites an
     * existing file. An empty name, an existing file, success and each failure are reported
     * through the listener, not through a return value.
     */
    public void writeCsv(String directory, RealmCellRecord record) {


        String toDir = StorageDirs.getDefaultCsvDir(context);
        File dir = new File(toDir);

        String fileDir = toDir + "/" + directory + ".csv";

        Log.d(TAG, "name: " + directory);


        if (!"".equals(directory)) {
            File checkIfExist = new File(fileDir);
            if (!checkIfExist.exists()) {
                try {

                    String toCsv = formatRecord(record);
                    // The finally block closes the writer even when write or flush throws; the
                    // exception then reaches the catch blocks below.
                    FileWriter fw = new FileWriter(fileDir);
                    try {
                        fw.write(toCsv);
                        fw.flush();
                    } finally {
                        fw.close();
                    }

                    Log.d(TAG, "writeCsv: " + toCsv);
                    listener.showMessage("Csv File was saved at: " + fileDir);

                } catch (IOException e) {
                    listener.showMessage("Error While Writing File");
                    Log.d(TAG, "writeCsv: " + e);
                    e.printStackTrace();
                }catch (Exception e) {
                    listener.showMessage("Error While Writing File");
                    e.printStackTrace();
                }
            } else {
                listener.showMessage("File Exist");
            }

        } else {
            listener.showMessage("Name Require .csv extension");
        }
    }


    /**
     * Receives each writeCsv outcome as plain text.
     */
    public interface CsvMessageListener {
        void showMessage(String message);
    }

}
