/*
 * Collects endpoint paths as public static String fields, grouped loosely by area such as account,
 * master, money transfer, AEPS and outlet. Some values are built by prefixing the base address
 * held in AXY0012, which gives full URLs. Others are bare relative paths with nothing joined to
 * them here. Every value is computed once, in declaration order, when the class is initialized.
 * Since none is final, any code can reassign them at runtime.
 */
package com.belvalix.redpay.utils;

public class ServerUtils {

    /**
     * AXY0012 must stay declared above every field that concatenates it, because a static
     * initializer cannot refer forward to a later field by its simple name. Reassigning AXY0012 at
     * runtime leaves already-built values such as authorize and IMPSLoginURL unchanged.
     */
    public static String AXY0012 = "https://webapi.paygate.example/";

    /**
     * authorize is AXY0012 followed by "api/data/authenticate?", so it is already a full address
     * ending in ?, and only the query string remains to append.
     */
    public static String authorize = AXY0012 + "api/data/authenticate?";
    /**
     * AdminProfileUrl and the other paths without the AXY0012 prefix are relative; they become
     * full addresses only if a caller joins them to a base.
     */
    public static String AdminProfileUrl = "api/data/admin_profile?";
    public static String RetailerBalanceUrl = "api/data/Retailer_remain?";
    public static String DealerBalanceUrl = "api/data/remaindealer?";
    public static String GSTReportUrl = "api/Data/GST_Report?";
    public static String DTHConnectionVIewUrl = "api/Data/DTHBooking?";

    // Master

    public static String MasterProfileUrl = "api/master/Profile?";
    public static String MasterBalanceUrl = "api/master/RemainAmount?";
    public static String MasterDelaerListUrl = "api/master/distibutorlist?";
    public static String MasterDealerSlabListUrl = "api/master/Dealer_slab?";
    public static String MasterFundTransferUrl = "api/master/FundTransfer?";
    public static String MasterFundTransreportUrl = "api/master/Fund_transfer_history?";
    /**
     * MasterDealerSlabDetailsUrl holds the same path as MasterDealerSlabListUrl, but they are
     * separate fields, so reassigning one does not change the other.
     */
    public static String MasterDealerSlabDetailsUrl = "api/master/Dealer_slab?";
    public static String MasterSlabAssignUrl = "api/master/AssignSlab?";
    public static String CreditReportUrl = "api/master/CreditorReportMaster?";
    public static String RetailerActivrDeactiveStatusUrl = "api/data/SetRetailerStatus?";
    public static String DealerBalanceReceiveReportUrl = "api/data/dealerbalrecive?";

    public static String TELATPOUNDCTM2 = "api/data/cv?";

    public static String StasteListUrl = "api/data/statelist";
    public static String DistListUrl = "api/data/districtList?";
    public static String CreateRetailerUrl = "api/data/Retailer_create";
    public static String ProfileUpdateDealerUrl = "api/data/UpdateDealerProfile?";
    public static String ProfileUpdateAPIUrl = "api/data/UpdateAPIProfile?";
    public static String ProfileUpdateMasterUrl = "api/data/UpdateMasterProfile?";
    public static String DealerRetaikerSlabListUrl = "api/data/Dealer_retailer_slab_list?";
    public static String DealerRechHistUrl = "api/data/dealer_recharge_report?";
    /**
     * This field carries the AXY0012 prefix, while SetRetailerOptCodeStatus further down holds the
     * same path without it. Choosing one or the other decides whether a base still has to be
     * added.
     */
    public static String OperatorActiveDeactiveStatusUrl = AXY0012 + "api/data/SetRetailerOptCodeStatus?";
    public static String FundTransreportUrl = "api/data/dealer_fund_trans_history?";
    public static String NewsMarqueeUrl = "api/data/Newsrem";
    public static String DealerNewsMarqueeUrl = "api/data/Newsdlm";

    public static String RetailerOperatorStatus = "api/data/RetailerOptBlockUnblockList?";

    // IMPS money transfer

    public static String IMPSLoginURL = AXY0012 + "api/Money/GetBeneficiaryList?";
    public static String IMPSLoginURL1 = AXY0012 + "api/Money/GetBeneficiaryList1?";
    public static String IMPSVerifyBenifeciaryURL = AXY0012 + "api/Money/ValidateBeneficiaryList1?";
    public static String IMPSRegistrationURL = AXY0012 + "api/Money/RegisterMobileForIMPS?";
    public static String IMPSRegistrationURL1 = AXY0012 + "api/Money/RegisterMobileForIMPS1?";
    public static String IMPSSendOTPURL = AXY0012 + "api/Money/VerifiyOTP_ToAddNewMobile?";
    public static String IMPSSendOTPURL1 = AXY0012 + "api/Money/VerifiyOTP_ToAddNewMobile1?";
    public static String IMPSAddRecipient = AXY0012 + "api/Money/AddNewRecipient?";
    public static String IMPSAddRecipient1 = AXY0012 + "api/Money/AddNewRecipient1?";
    public static String IMPSVerifyAccountUrl = AXY0012 + "api/Money/mmmn2?";
    public static String IMPSVerifyAccountUrl1 = AXY0012 + "api/Money/mmmn21?";
    public static String IMPSDeleteRecipient = AXY0012 + "api/Money/DeleteReceipent?";
    public static String IMPSDeleteRecipient1 = AXY0012 + "api/Money/DeleteReceipent1?";
    public static String SendMoneyUrl = AXY0012 + "api/Money/yyyy2?";
    public static String SendMoneyUrl1 = AXY0012 + "api/Money/yyyy21?";
    public static String IMPSRequestReinitialize = AXY0012 + "api/Money/RequestForReInitiate?";
    public static String ATNIVYAPOUND2 = AXY0012 + "api/Money/fate?";

/**
 * ComplaintUrl and SendComplainRequestUrl hold the same relative path as separate fields.
 */
public static String ComplaintUrl = "api/data/ComplainRequest?";

public static String VerifyOTPUrl = "api/data/otpVerify?";

/**
 * WGEEEXXXOOOTFFFTPPP copies the AXY0012 reference once, at initialization; reassigning either
 * field afterwards does not update the other.
 */
public static String  WGEEEXXXOOOTFFFTPPP = AXY0012;

/**
 * AppVersion is spliced into RetailerProfileUrl at initialization, giving
 * "api/v1.1/data/Rem_profile?". Changing AppVersion later does not rebuild that path.
 */
public static String AppVersion = "v1.1";
public static String GetOtpNew = "api/Account/getOtp?";
public static String Otp_Enable_Disable_Url = "api/Account/TwoFactorAuthentication?";

public static String Otp_Status_Url = "api/data/TwoFactorStatus?";
public static String ForgotPassUrl = "api/Account/Forgotpassword";
public static String ResetPasswordUrl = "api/Account/ResetPassword";
    public static String ChangePasswordUrl = "api/Account/ChangePassword";

public static String SendComplainRequestUrl = "api/data/ComplainRequest?";
public static String ComplaintReportUrl = "api/data/ComplainRequestReport?";

public static String RetailerProfileUrl = "api/"+AppVersion+"/data/Rem_profile?";

public static String AdminProfileInfoUrl = "api/Data/AdminInfo";
    public static String masterdealerProfileInfoUrl = "api/Data/MasterInfo";
public static String dealerProfileInfoUrl = "api/Data/DealerInfo";

/**
 * ApplogoUrl holds the same path as dealerProfileInfoUrl.
 */
public static String ApplogoUrl = "api/Data/DealerInfo";
public static String ProfileUpdateUrl = "api/data/UpdateRetailerProfile?";
public static String ImageSliderUrl = "api/Data/sliderImages";
public static String ChangePINUrl = "api/data/changepin?";
public static String IncomeUrl = "api/data/ShowIncome?";
public static String SearchMobileUrl = "api/data/MobSearch?";

public static String RtoRFundTransferUrl = "api/data/rem_rem_fund_transfer?";
public static String RtoRreportListUrl = "api/data/rem_rem_fund_transfer_report?";
    public static String DisputeUrl = "api/data/dispute?";
    public static String DisputeListUrl = "api/data/disputelist?";
public static String LedgerReportUrl = "api/data/LedgerReport?";
public static String JoinUsUrl = "api/data/JoinUsRequest?";
/**
 * ViewBillURL is built with the AXY0012 prefix, unlike the relative paths around it, so it is
 * already a full URL.
 */
public static String ViewBillURL = AXY0012 + "api/data/viewbill?";

    public static String BalanceReceiveReportUrl = "api/data/BalReceive?";

    public static String BeneficiaryRegistrationResendOTPTask = "api/Money/BeneficiaryRegistrationResendOTP?";
    public static String RetailerListUrl = "api/data/retailer_list?";
    public static String AlldistibutorlistForSignUpUrl = "api/master/AlldistibutorlistForSignUp";

    public static String AcountRagisterSignUp = "api/Account/Register";

    public static String KKXXPOUNDZPOUND2 = "api/data/hkhk2?";

    public static String POUNDZGZXPOUND902 = "api/data/jlklkj?";
    public static String DealerProfileUrl = "api/data/dealer_profile?";

    public static String PurchaseOrderUrl = "api/Data/PurchaseOrder?";
    public static String ImpsTransferReportUrl = "api/Money/GetBeneIMPSReport?";
    public static String ImpsTransferReportUrl1 = "api/Money/GetBeneIMPSReport1?";
    public static String LoginInfoUrl = "api/data/LoginDetails?";
    public static String PurchaseOrderReportUrl = "api/Data/PurchaseOrderReport?";
    public static String DealerOperatorStatusUrl = "api/data/OptWithCommissionAndStatus?";
    public static String RetailerCreditReportUrl = "api/data/CreditorReportRetailer?";
/**
 * These two resend entries carry the base. BeneficiaryRegistrationResendOTPTask above holds the
 * same path as the unsuffixed one, but without the base.
 */
public static String IMPSVerifyBeneficiaryResendOtp = AXY0012+"api/Money/BeneficiaryRegistrationResendOTP?";
    public static String IMPSVerifyBeneficiaryResendOtp1 = AXY0012+"api/Money/BeneficiaryRegistrationResendOTP1?";

    public static String MasterIfscUrl = "api/Money/MasterIfsc?";
    public static String MasterIfscUrl1 = "api/Money/MasterIfsc1?";

    /**
     * Both bank-down entries carry the AXY0012 prefix, so they are full URLs.
     */
    public static String BankResponseUrl = AXY0012+"api/Money/GetBankDown?";
    public static  String BankResponseUrl1 = AXY0012+"api/Money/GetBankDown1?";


// Mpos
        public static String SetRetailerOptCodeStatus= "api/data/SetRetailerOptCodeStatus?";
        public static String MpossActivationUrl= "api/mPos/Check";
        public static String MpossMachineMessageUrl= "api/mPos/mPosInfo";
        public static String MpossMachineReportUrl= "api/Data/mPOSreport?";


    /**
     * CircleCheckUrl, BestOfferPlanUrl, PlanCheckUrl and PlanDetailUrl all carry the AXY0012
     * prefix.
     */
    public static String CircleCheckUrl = AXY0012 + "api/Data/Checkcircle?";

    public static String BestOfferPlanUrl = AXY0012 + "api/Data/BestOfferPlan?";

    public static String PlanCheckUrl = AXY0012 + "api/Data/PlanCheck?";

    public static String PlanDetailUrl = AXY0012 + "api/Data/Plandetails?";

    public static String MasterCommissionDetailsUrl = "api/data/MasterOpertorByCommission";
    public static String MasterBalanceReceiveReportUrl = "api/master/BalanceReceive?";
    public static String MasterCreateDealerUrl = "api/master/createDealer";
     public static String MasterRechHistUrl = "";

    // AEPS
    public static String AepsBallInquiryurl = "api/app/AEPS/balanceEnquiry";
    public static String Aeps_With_Draw_url = "api/app/Aeps/cashWithdrawal";
    public static String BankListUrl = "api/Aeps/banklist";
    public static String CheckAepsUrl = "api/data/AepsStatusCheck";
    public static String CheckMoneyTransferStatus = "api/data/DMTStatusCheck";
    public static String CheckPancardStatus = "api/data/PancardStatusCheck";
    public static String getAepsPinUrl = "api/Aeps/getPin";

    public static String Aeps_History_Url = "api/data/Retailer_Aeps_Report?";


    public static String MasterOutstandingUrl="api/master/Show_Dealer_outstandingreport";
    public static String DistributorOutstandingUrl="api/Dealer/Show_Retailer_outstandingreport";
    public static String DealerTotalOutstandingUrl="api/Dealer/ChkbalanceRetailerOutstandingAndMyCredit";
    public static String DealerTotalTransferUrl="api/Dealer/Totalbaltransfer";

    /**
     * VerifyOutletUrl is relative, while the four outlet entries below it carry the AXY0012
     * prefix.
     */
    public static String VerifyOutletUrl = "api/Outlet/VerifyOutlet?";
    public static String RagisterOutlateUrl = AXY0012 + "api/Outlet/RegisterOutlet?";
    public static String UpdatePanCardUrl = AXY0012 + "api/Outlet/UpdatePancard?";
    public static String Upload_kyc_url = AXY0012 + "api/Outlet/Upload_KYC_Doc?";
    public static String Kyc_Screening_url = AXY0012 + "api/Outlet/GetKYC?";

    /**
     * RechargeReportUrl is a relative path ending in ?, so a query string can follow it directly
     * once a base is joined.
     */
    public static String RechargeReportUrl = "api/data/rem_rch_report?";
}
