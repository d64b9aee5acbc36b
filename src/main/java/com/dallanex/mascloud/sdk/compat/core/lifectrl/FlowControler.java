package com.dallanex.mascloud.sdk.compat.core.lifectrl;

/**
 * 流控对象
 */
public interface FlowControler {

    /**
     * 执行流控操作
     *
     * @throws InterruptedException
     */
    public void control() throws InterruptedException ;

    /**
     * 执行流控操作
     *
     * @param number 操作数
     * @throws InterruptedException
     */
    public void control(int number) throws InterruptedException ;

    /**
     * 尝试操作
     *
     * @return true表接受，false表拒绝
     */
    public boolean accept() ;

    /**
     * 尝试操作
     *
     * @param number 操作数
     * @return true表接受，false表拒绝
     */
    public boolean accept(int number) ;

}
