package app.network

import okhttp3.Dns
import java.net.Inet4Address
import java.net.InetAddress

/** Resolves names through the system resolver and keeps only the IPv4 addresses. */
class Ipv4OnlyDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> =
        Dns.SYSTEM.lookup(hostname).filterIsInstance<Inet4Address>()
}
