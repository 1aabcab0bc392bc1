/*
 * Command-line generator that adds a new sync call to the tree. From a working directory of
 * templates and an API name, it writes Request and Response classes by replacing "Template" with
 * the capitalised name. It then inserts the stub constant into WMPFSyncInvokeImplStub.java.
 * Finally it writes an implementation class under a fixed relative path and registers that class
 * in WMPFSyncTaskInitDelegate.java. Each insertion goes after marker lines and is skipped if its
 * check string is already present.
 */
package com.tencent.wmpf.cli.model.protocol;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

public class WMPFCliProtocolGen {
    /**
     * Resolved against workDir, so it reaches the target tree only when workDir sits at the
     * matching directory depth.
     */
    public final static String RELATIVE_PATH_TO_WMPF = "../../../../../../../../../../wmpf/src/main/java/com/tencent/wmpf/service/task/sync";
    /**
     * In the two edited files, every line containing this text gets the new line inserted directly
     * after it.
     */
    public final static String AUTO_GEN_TARGET = "auto gen target";

    /**
     * args:
     * arg0: WMPFCliProtocolGen dir
     * arg1: api name
     */
    public static void main(String[] args) throws IOException {
        // 检查待生成文件是否存在
        String workDir = args[0];
        // Both arguments are required; fewer than two throws ArrayIndexOutOfBoundsException.
        String targetName = args[1];
        // Only the first letter is uppercased: "getBatteryInfo" becomes "GetBatteryInfo". An empty
        // name makes substring(0, 1) throw.
        targetName = targetName.substring(0, 1).toUpperCase(Locale.getDefault()) + targetName.substring(1);
        File targetRequestFile = new File(workDir, "WMPF" + targetName + "Request.java");
        File targetResponseFile = new File(workDir, "WMPF" + targetName + "Response.java");
        // Stops before writing anything if either class already exists, so generated request and
        // response files are never replaced.
        if (targetRequestFile.exists() || targetResponseFile.exists()) {
            throw new IllegalStateException(String.format("%s or %s is existed", targetRequestFile.getAbsolutePath(), targetResponseFile.getAbsolutePath()));
        }
        // 读模版文件
        File requestTemplateFile = new File(workDir, "WMPFRequestTemplate");
        File responseTemplateFile = new File(workDir, "WMPFResponseTemplate");
        String requestTemplateFileText = readFileAsString(requestTemplateFile);
        String responseTemplateFileText = readFileAsString(responseTemplateFile);

        // 替换关键词
        String stubName = camelToUnder(targetName);
        // Each "Template" becomes the API name, and "<STUB>" becomes the underscored constant. For
        // example, GetBatteryInfo yields WMPFGetBatteryInfoRequest and GET_BATTERY_INFO.
        String requestTargetFileText = requestTemplateFileText.replaceAll("Template", targetName).replace("<STUB>", stubName);
        // The response template gets only the class-name replacement; it has no stub placeholder.
        String responseTargetFileText = responseTemplateFileText.replaceAll("Template", targetName);

        // 生成文件
        overwriteFile(targetRequestFile, requestTargetFileText);
        overwriteFile(targetResponseFile, responseTargetFileText);

        // 插入WMPFSyncInvokeImplStub标记
        File wmpfStubFile = new File(workDir, "WMPFSyncInvokeImplStub.java");
        // Skipped when the indented stub name followed by a comma is already present, so reruns do
        // not add the constant twice.
        appendToGenTargetFile(wmpfStubFile, "    " + stubName + ",", "    " + stubName + ",");
        // 生成接口实现文件
        File implTemplateFile = new File(workDir, "WMPFSyncInvokeTaskImplTemplate");
        // For GetBatteryInfo this is WMPFGetBatteryInfoSync.java in the relative directory. Unlike
        // the request and response files, it is not checked first, so an existing file is
        // overwritten.
        File targetImplFile = new File(workDir + "/" + RELATIVE_PATH_TO_WMPF, String.format("WMPF%sSync.java", targetName));
        String implTemplateFileText = readFileAsString(implTemplateFile);
        String implTargetFileText = implTemplateFileText.replaceAll("Template", targetName);
        overwriteFile(targetImplFile, implTargetFileText);

        // 插入WMPFSyncTaskInitDelegate标记
        File wmpfSyncTaskInitDelegate = new File(workDir + "/" + RELATIVE_PATH_TO_WMPF, "WMPFSyncTaskInitDelegate.java");
        // Builds the registration line that maps the new stub constant to its implementation
        // class.
        String pendingAppendStr = String.format("        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.%s, WMPF%sSync.class);", stubName, targetName);
        // The check string "WMPFSyncInvokeImplStub.GET_BATTERY_INFO," is a prefix of an earlier
        // inserted registration line, so a rerun adds nothing.
        appendToGenTargetFile(wmpfSyncTaskInitDelegate, "WMPFSyncInvokeImplStub." + stubName + ",", pendingAppendStr);
    }

    /**
     * @param genTargetFile      涉及到生成代码的文件
     * @param alreadyGeneratedStr 如果content包含该字符串，则不处理
     * @param pendingAppendToStr 待插入的字符串
     */
    private static void appendToGenTargetFile(File genTargetFile, String alreadyGeneratedStr, String pendingAppendToStr) throws IOException {
        // Unlike overwriteFile, this never creates the file. Both edited files must already exist.
        if (!genTargetFile.exists()) {
            throw new IllegalStateException(String.format("file %s not existed", genTargetFile.getAbsolutePath()));
        }
        String genTargetFileText = readFileAsString(genTargetFile);

        // check include
        if (alreadyGeneratedStr != null) {
            // A plain substring test. Any existing occurrence anywhere in the file, not only a
            // generated one, suppresses the insert.
            if (genTargetFileText.contains(alreadyGeneratedStr)) {
                return;
            }
        }

        // The text from readFileAsString uses "\n" line endings, and split drops trailing empty
        // entries. Re-adding "\n" after each line gives back the same text plus the inserted
        // lines.
        String[] genTargetFileTextSplits = genTargetFileText.split("\n");
        StringBuilder stringBuilder = new StringBuilder();
        // append target when find auto gen target
        for (String text : genTargetFileTextSplits) {
            stringBuilder.append(text).append("\n");
            // Every matching line triggers an insert, so a file with two marker lines gets two
            // copies.
            if (text.contains(AUTO_GEN_TARGET)) {
                stringBuilder.append(pendingAppendToStr).append("\n");
            }
        }
        overwriteFile(genTargetFile, stringBuilder.toString());
    }

    /**
     * GetBatteryInfo -> GET_BATTERY_INFO
     * GetLocationInfo -> GET_LOCATION_INFO
     */
    private static String camelToUnder(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char character = str.charAt(i);
            // The first character never gets an underscore; each later capital A to Z gets one
            // before it. "GetBatteryInfo" gives G, E, T, _B, A, T, T, E, R, Y, _I, N, F, O, which
            // is GET_BATTERY_INFO. Runs of capitals split per letter, so "GetURL" gives GET_U_R_L.
            if (i != 0) {
                if (character >= 'A' && character <= 'Z') {
                    stringBuilder.append("_");
                }
            }
            stringBuilder.append(Character.toUpperCase(character));
        }
        return stringBuilder.toString();
    }

    private static String readFileAsString(File file) throws IOException {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            // readLine strips line terminators and each line is re-added with "\n", so files with
            // "\r\n" endings come back with "\n" only.
            while ((line = reader.readLine()) != null) {
                builder.append(line).append("\n");
            }
        }
        return builder.toString();
    }

    private static void overwriteFile(File file, String contentStr) {
        System.out.println("overwrite file: " + file.getAbsolutePath());
        // A false result from createNewFile throws IllegalStateException, which the IOException
        // catch does not trap. An IOException, by contrast, is only printed, and the write below
        // is still attempted.
        if (!file.exists()) {
            try {
                boolean newFileResult = file.createNewFile();
                if (!newFileResult) {
                    throw new IllegalStateException("create file failed");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // FileWriter truncates the file and uses the platform default charset, the same one
        // FileReader used when reading.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            // 写入字符串到文件
            writer.write(contentStr);
        } catch (IOException e) {
            // Write errors are printed, not rethrown, so main carries on with the next step even
            // if this file was not written.
            e.printStackTrace();
        }
    }
}
