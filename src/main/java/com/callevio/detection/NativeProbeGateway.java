/*
 * Wraps the application Context and declares the detection probes as final native methods, each
 * returning an int, an int array or a String. Because the constructor runs requireContext before
 * ContextWrapper stores anything, any Context passed in, such as a Service, is replaced by its
 * application context. buildReport finds the public parameterless detect methods that return int
 * by reflection, calls each in name order, and appends BpfSpoofDetector's result last. Probes with
 * parameters and the String getters are left out of the report; NativeMountProbeService calls
 * detectMountConsistencySet directly.
 */
package com.callevio.detection;

import android.content.Context;
import android.content.ContextWrapper;

import com.callevio.BpfSpoofDetector;
import com.sw.yckt;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

public class NativeProbeGateway extends ContextWrapper {

    /**
     * Public, named with the detect prefix, taking no parameters and returning int, so buildReport
     * lists it.
     */
    public final native int detectGmsBlocked();

    public final native int detectEnvAnomalies();

    public NativeProbeGateway(Context context) {
        super(requireContext(context));
    }

    // 在调用父类构造前完成注册并取应用级 Context。
    private static Context requireContext(Context context) {
        yckt.au(2185659788688935234L);
        // A null context throws NullPointerException here, after the yckt.au call has already run.
        Objects.requireNonNull(context);
        return context.getApplicationContext();
    }

    public final String buildReport() {
        Object[] args = {this};
        return (String) yckt.ayj(NativeProbeGateway.class, args, 5319353349616516818L);
    }

    public final native int detectPtrace();

    public final native int detectRiskApps();

    public final native int detectSuBinary();

    public final native int checkDex2oatFlags();

    public final native int detectPty();

    public final native int checkMountConsistency();

    /**
     * Its path parameter keeps it out of buildReport; NativeMountProbeService passes it the path
     * read from a binder request.
     */
    public final native int[] detectMountConsistencySet(String path);

    /**
     * String-returning members such as this one never appear in buildReport's output, whatever
     * their name.
     */
    public final native String computeDeviceId();

    public final native String getProcSelfFdTargets();

    public final native int detectApatch();

    public final native int detectInconsistentMount();

    public final native int[] detectInconsistentMountSet(String path);

    public final native int detectKernelsu();

    public final native int detectKernelsuJbd2();

    public final native String getKernelsuJbd2Details();

    public final native int detectKernelBuild();

    /**
     * The path parameter means reflection skips it, so callers must supply a path and call it
     * directly.
     */
    public final native int detectSystemFileDataMount(String path);

    public final native int detectRootPrivilegedProcess();

    public final native int detectSoTampering();

    public final native int detectSuspiciousFiles();

    public final native String getSuspiciousFilesDetails();

    public final native int detectSuspiciousPersistProps();

    public final native int detectZygisk();

    public final native int detectDirtyKernel();

    public final native int detectFakeEnvironment();

    public final native String q0();

    public final native int detectZygiskSystemDataNode();

    public final native int detectZygiskStackMarker();

    public final native String getZygiskStackMarkerDetails();

    public final native int detectNtMemArgvFrameworkOdex();

    public final native int detectNtSulist();

    public final native int detectNtDrictyPath();

    public final native int detectKernelBlacklist();

    public final native int detectMaliciousHook();

    public final native String getSuspiciousPersistPropsDetails();

    public final native int detectSelfObbVisibility(String probePackageName, String filesDir);

    public final native int detectDeviceTampering();

    public final native String getDeviceTamperingExpandFact();

    public final native String getBootloaderDetails();

    public final native int detectMountLoophole();

    public final native int detectNativeBridge();

    public final native int detectPrctlDumpableFlag();

    public final native int detectSeccompFiltering();

    public final native int detectSeccompPpidAnomaly();

    public final native int detectZygiskAnonElf();

    public final native int detectZygiskLoadedElf();

    public final native String getZygiskAnonElfDetails();

    public final native String getZygiskLoadedElfDetails();

    public final native String getZygiskDetectorDetails();

    public final native int detectZygoteEnvironment();

    public final native String getZygoteEnvironmentDetails();

    /**
     * Its two boolean parameters keep it out of the report.
     */
    public final native int detectZygoteSupplementaryGroupAnomaly(boolean firstFlag, boolean secondFlag);

    public final native int detectLspHook();

    public final native String getSelfObbVisibilityDetails();

    public final native int detectScenePort();

    public final native int detectThanonService();

    public final native int selfCheckPing();

    public final native int detectLspOdexFingerprint();

    public final native int nativeZygotePreloadCheck();

    public final native int detectEvilServices();

    public final native int detectNetlinkSockDiagPolicyBypass();

    public final native String getNetlinkSockDiagPolicyDetails();

    public final native int detectJniTableSource();

    /**
     * Excluded from the report twice over: it has parameters and its name does not start with
     * detect.
     */
    public final native int runVerifyIntegrity(String apkPath, byte[] embeddedSign, String probePackageName);

    public final native String getUpdateManifestUrl();

    public final native String getSelinuxAvcAuditDetails();

    public final native int detectSelinuxAvcAuditAnomaly();

    public final native int detectSelinuxStatusChannelAnomaly();

    public final native String getSelinuxStatusChannelDetails();

    public final native int detectSelinuxAccessOracleAnomaly();

    public final native String getSelinuxAccessOracleDetails();

    public final native int detectLibraryOrder();

    public final native int detectVirtualContainer();

    public final native int detectCurrentAppRootDomainTrace();

    public final native String getCurrentAppRootDomainTraceDetails();

    public final native int detectDataLocalTmpTmpfsOrDevsafe();

    public final native String getDataLocalTmpInodeFact();

    public final native String getRoBrandFingerprintExpandFact();

    public final native int detectSystemFileDataMountWithTargets(String path, String[] targets);

    public final native int[] detectMountConsistencySetWithTargets(String path, String[] targets);

    public final native int detectLogdPersistPropsNonEmpty();

    public final native int detectPropertyLayoutAnomalyCount();

    public final native int detectHiddenApps();

    public final native String getHiddenAppsExpandText();

    public final native String getHiddenAppsSummaryTitle(boolean isFirst);

    public final native String getRiskAppsExpandText();

    public final native String getRiskAppsSummaryTitle(boolean isFirst);

    public final native String getRootProcessMasqueradePrivAppDetails();

    /**
     * The test-named probes return int but lack the detect prefix, so buildReport never runs them.
     */
    public final native int testSelinuxDomainWhitelistFixture();

    public final native int testSelinuxAvcAuditParserFixture();

    public final native int testSelinuxStatusChannelScoreFixture();

    public final native int createAnonymousElfProbeForTest();

    public final native int loadZygiskProbeFixtureForTest(String safeFixturePath);

    public final native int detectHwBreakpoints();

    public final native int detectVoldAppDataIsolationProperty();

    public final native String getVoldAppDataIsolationDetails();

    public final native int destroyAnonymousElfProbeForTest();

    public final native int detectVtoolsPortHiddenApp();

    public final native String getRootPrivilegedProcessDetails();

    public final native int detectMountAnomalies();

    public final native int detectMountinfoViewDrift();

    public final native int detectMountinfoStatfsMismatch();

    public final native String getMountinfoViewDriftDetails();

    public final native String getMountinfoStatfsMismatchDetails();

    public final native int testNetlinkSockDiagPolicyFixture();

    public final native int detectAnonExec();

    public final native int detectAvbVersion();

    /**
     * In the report it follows detectSuspiciousFiles, its prefix, and precedes
     * detectSuspiciousPersistProps because F sorts before P.
     */
    public final native int detectSuspiciousFiles222();

    public final native int detectNativeSyscallVeneer();

    public final native int testNativeSyscallVeneerFixture();

    public final native String getNativeSyscallVeneerDetails();

    public final native int detectThirdPartyRom();

    public final native int detectThirdPartyRomA();

    public final native int detectVirtualArch();

    public final native int detectHiddenProcessGroups();

    public final native String getHiddenProcessGroupsDetails();

    public final native int testHiddenProcessGroupsAbnormalFixture();

    static final class Body {
        /**
         * One line for each public parameterless int detect probe, in name order, then the spoof
         * signals. Under Robolectric the probes are no longer native, so they are picked by name,
         * parameters and return type.
         */
        static String buildReport(NativeProbeGateway gateway) throws ReflectiveOperationException {
            // getMethods returns public methods only, inherited ones included, so a probe made
            // non-public would drop out; its order is unspecified, hence the sort.
            Method[] methods = NativeProbeGateway.class.getMethods();
            // Names compare by char value, so uppercase comes before lowercase:
            // detectKernelBlacklist, detectKernelBuild, detectKernelsu, detectKernelsuJbd2.
            Arrays.sort(methods, Comparator.comparing(Method::getName));
            StringBuilder report = new StringBuilder();
            for (Method probe : methods) {
                // All three tests must hold; for example, detectSelfObbVisibility is skipped for
                // its parameters and getHiddenAppsExpandText for its name.
                if (probe.getName().startsWith("detect") && probe.getParameterCount() == 0
                        && probe.getReturnType() == int.class) {
                    // invoke boxes the int, giving lines such as detectPtrace: 0; an exception
                    // inside a probe arrives wrapped in InvocationTargetException and aborts the
                    // whole report.
                    report.append(probe.getName()).append(": ").append(probe.invoke(gateway)).append('\n');
                }
            }
            // The spoof line ends without a newline, and detectSpoofSignals receives this gateway
            // itself.
            return report.append("detectSpoofSignals: ")
                    .append(BpfSpoofDetector.INSTANCE.detectSpoofSignals(gateway)).toString();
        }
    }
}
