// Stand-in for Huawei UCS's credential address callback (Huawei's repository is not served here).
package ucs;

public interface CredentialUrlProvider {
    String getCredentialUrl();

    String getCdnUrl(String str, String str2);
}
