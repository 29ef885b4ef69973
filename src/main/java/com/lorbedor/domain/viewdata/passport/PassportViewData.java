package com.lorbedor.domain.viewdata.passport;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import javax.inject.Inject;

import rx.Observable;

/**
 * Each method hands its arguments to IPassportRepository unchanged, except updateCompanyCard,
 * which adds one argument.
 */
public class PassportViewData extends BaseViewData<Void> {

    private IPassportRepository mPassportRepository;

    @Inject
    public PassportViewData(IPassportRepository passportRepository) {
        super();
        mPassportRepository = passportRepository;
    }

    /**
     * 检查旧密码是否正确
     *
     * @param password
     * @return
     */
    public Observable<Void> checkPassword(String password) {
        return mPassportRepository.checkPassword(password);
    }

    /**
     * 修改密码
     *
     * @param old
     * @param password
     * @param confirm
     * @return
     */
    public Observable<Void> modifyPassword(String old, String password, String confirm) {
        // confirm is forwarded as is; this layer never compares it with password.
        return mPassportRepository.modifyPassword(old, password, confirm);
    }

    /**
     * 修改绑定账号
     *
     * @param account 账号
     * @param code    验证码
     * @return
     */
    public Observable<Void> modifyAccount(String account, String code) {
        return mPassportRepository.modifyAccount(account, code);
    }

    /**
     * 发送验证码
     *
     * @param account 需要发送验证码的手机或邮箱
     * @return
     */
    public Observable<Void> sendCaptcha(String account) {
        // account may be a phone number or an email address; no format check happens here.
        return mPassportRepository.sendCaptcha(account);
    }

    /**
     * 修改用户信息
     *
     * @param avatarUrl  头像的路径
     * @param name       用户名
     * @param company    公司
     * @param profession 职业
     * @param birthday   生日
     * @param gender     性别
     * @return
     */
    public Observable<Void> updatePersonalProfile(String avatarUrl, String name, String company, String profession,
                                                  String birthday, int gender) {
        return mPassportRepository.updatePersonalProfile(avatarUrl, name, company, profession, birthday, gender);
    }

    public Observable<Company.CompanyCard> getCompanyCard(String companyId) {
        return mPassportRepository.getCompanyCard(companyId);
    }

    /**
     * 更新公司名片信息
     *
     * @param companyId
     * @param companyName
     * @param job
     * @param jobNumber
     * @param workLocation
     * @param workPhone
     * @return
     */
    public Observable<Void> updateCompanyCard(String companyId, String companyName, String job, String jobNumber, String workLocation, String workPhone) {
        // The repository takes an extra third argument, which is always null when called from
        // here.
        return mPassportRepository.updateCompanyCard(companyId, companyName, null, job, jobNumber, workLocation, workPhone);
    }

    /**
     * 更新个人信息公开范围
     *
     * @param scaleType 公开类型 [1:全部公开; 2:全部保密; 3:部分公开]
     * @return
     */
    public Observable<Void> selectPassportScale(int scaleType) {
        // scaleType is forwarded without a range check against the documented values 1 to 3.
        return mPassportRepository.selectPassportScale(scaleType);
    }

    /**
     * 新增更新某个部分的个人隐私设置
     *
     * @param type
     * @param enable
     * @return
     */
    public Observable<Void> updatePassportSetting(int type, boolean enable) {
        return mPassportRepository.updatePassportSetting(type, enable);
    }

    /**
     * 获取当前是否已验证邮箱
     * @return
     */
    public Observable<EmailVerfyData> getProjectEmailIsVerify() {
        return mPassportRepository.getProjectEmailIsVerify();
    }

    /**
     * 发送邮箱验证邮件
     * @return
     */
    public Observable<Boolean> sendProjectBindEmail() {
        return mPassportRepository.sendProjectBindEmail();
    }
}
