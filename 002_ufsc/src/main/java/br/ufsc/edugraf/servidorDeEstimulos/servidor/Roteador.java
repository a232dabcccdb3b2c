package br.ufsc.edugraf.servidorDeEstimulos.servidor;

import br.ufsc.edugraf.servidorDeEstimulos.Tupla;
import br.ufsc.edugraf.servidorDeEstimulos.base.ComandoDoPacoteDeRede;
import br.ufsc.edugraf.servidorDeEstimulos.base.Conexao;
import br.ufsc.edugraf.servidorDeEstimulos.base.PacoteDeRede;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Liga o comutador local ao comutador central: encaminha a ele as máscaras instaladas e as tuplas ditas no
 * comutador local e injeta neste as tuplas que vêm do central. Conecta-se em segundo plano e, enquanto o central
 * estiver fora do alcance, tenta de novo a cada poucos segundos; ao reconectar, reenvia todas as máscaras.
 */
public class Roteador extends Conexao {
	private final String host;
	private final int porta;
	private final List<Tupla> mascaras = new ArrayList<Tupla>();
	private Comutador comutador;
	private volatile boolean fechado = false;

	public Roteador(String host, int porta) {
		this.host = host;
		this.porta = porta;
	}

	/**
	 * Liga o roteador ao seu comutador e passa a manter a conexão com o comutador central
	 */
	void iniciar(Comutador comutador) {
		this.comutador = comutador;
		Thread tarefa = new Thread("Roteador de estímulos") {
			public void run() {
				while (!fechado) {
					if (!estaAtiva()) {
						conectar();
					}
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
					}
				}
			}
		};
		tarefa.setDaemon(true);
		tarefa.start();
	}

	private void conectar() {
		try {
			Socket socket = new Socket();
			socket.connect(new InetSocketAddress(host, porta), 1000);
			synchronized (this) {
				if (fechado) {
					socket.close();
					return;
				}
				inicializarConexao(socket);
				for (Tupla mascara : mascaras) {
					enviarPacote(new PacoteDeRede(ComandoDoPacoteDeRede.instalarTratador, mascara));
				}
			}
		} catch (IOException e) {
			// comutador central fora do alcance: tenta de novo mais tarde
		}
	}

	/**
	 * Guarda as máscaras instaladas e envia o pacote ao comutador central, se houver conexão com ele
	 */
	synchronized void encaminhar(PacoteDeRede pacote) {
		Tupla tupla = pacote.obterParametro();
		if (pacote.obterComando() == ComandoDoPacoteDeRede.instalarTratador && !mascaras.contains(tupla)) {
			mascaras.add(tupla);
		}
		if (estaAtiva()) {
			enviarPacote(pacote);
		}
	}

	protected void processarPacote(PacoteDeRede pacote) {
		if (pacote.obterComando() == ComandoDoPacoteDeRede.dizer) {
			comutador.comutar(null, pacote.obterParametro());
		}
	}

	public synchronized void fechar() throws IOException {
		fechado = true;
		super.fechar();
	}

}
