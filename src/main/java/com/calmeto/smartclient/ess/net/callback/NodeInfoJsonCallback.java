package com.calmeto.smartclient.ess.net.callback;

import com.calmeto.smartclient.ess.bean.NodeInfoBean;

import java.util.List;

/**
 * 服务器节点列表（queryDomainList / queryDomainListNotLogin）：dat 为 [{name, url}]。
 */
public abstract class NodeInfoJsonCallback extends ServerJsonGenericsCallback<List<NodeInfoBean>> {
}
