package br.ufsc.edugraf.servidorDeEstimulos.servidor;

import br.ufsc.edugraf.servidorDeEstimulos.Tupla;
import br.ufsc.edugraf.servidorDeEstimulos.base.ComandoDoPacoteDeRede;
import br.ufsc.edugraf.servidorDeEstimulos.base.Conexao;
import br.ufsc.edugraf.servidorDeEstimulos.base.PacoteDeRede;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Comutador de estímulos: aceita conexões na sua porta e entrega cada tupla dita às outras conexões que
 * instalaram uma máscara que a casa. É o comutador local de cada máquina (porta 5085, só no endereço local) e,
 * pelo main, o comutador central (porta 5087), ao qual se ligam os roteadores das máquinas.
 */
public class Comutador {
	private final ServerSocket servidor;
	private final List<ConexaoDoComutador> conexoes = new ArrayList<ConexaoDoComutador>();
	private volatile Roteador roteador = null;

	private final Thread aceitacao = new Thread("Comutador de estímulos") {
		public void run() {
			try {
				while (true) {
					Socket socket = servidor.accept();
					synchronized (Comutador.this) {
						conexoes.add(new ConexaoDoComutador(socket));
					}
				}
			} catch (IOException e) {
				// servidor fechado
			}
		}
	};

	/**
	 * Ocupa já a porta no endereço local; falha se outro processo a ocupa
	 */
	public Comutador(int porta) throws IOException {
		this(new ServerSocket(porta, 50, InetAddress.getLoopbackAddress()));
	}

	private Comutador(ServerSocket servidor) {
		this.servidor = servidor;
	}

	/**
	 * Inicia o comutador central, na porta 5087 de todos os endereços da máquina
	 */
	public static void main(String[] args) throws IOException {
		new Comutador(new ServerSocket(5087)).iniciar();
	}

	/**
	 * Passa a aceitar conexões, cada uma numa ConexaoDoComutador
	 */
	public void iniciar() {
		aceitacao.start();
	}

	/**
	 * O roteador recebe as máscaras instaladas e as tuplas ditas aqui e injeta as que vêm do comutador central
	 */
	public void adicionarObservadorDoServidor(Roteador roteador) {
		this.roteador = roteador;
		roteador.iniciar(this);
	}

	public void fechar() throws IOException {
		servidor.close();
		try {
			aceitacao.join(); // a porta só fica livre quando a aceitação em curso termina
		} catch (InterruptedException e) {
		}
		synchronized (this) {
			if (roteador != null) {
				roteador.fechar();
			}
			for (Conexao conexao : new ArrayList<Conexao>(conexoes)) {
				conexao.fechar();
			}
		}
	}

	/**
	 * Entrega a tupla, uma vez, a cada conexão, exceto a origem, com alguma máscara que a casa
	 */
	synchronized void comutar(ConexaoDoComutador origem, Tupla dito) {
		for (ConexaoDoComutador conexao : conexoes) {
			if (conexao != origem && conexao.casa(dito)) {
				conexao.enviarPacote(new PacoteDeRede(ComandoDoPacoteDeRede.dizer, dito));
			}
		}
	}

	private synchronized void remover(ConexaoDoComutador conexao) {
		conexoes.remove(conexao);
	}

	/**
	 * Conexão de um cliente (ou de um roteador, no comutador central) com as máscaras que ela instalou
	 */
	private class ConexaoDoComutador extends Conexao {
		private final List<Tupla> mascaras = new ArrayList<Tupla>();

		ConexaoDoComutador(Socket socket) throws IOException {
			inicializarConexao(socket);
		}

		boolean casa(Tupla dito) {
			for (Tupla mascara : mascaras) {
				if (dito.casar(mascara)) {
					return true;
				}
			}
			return false;
		}

		protected void processarPacote(PacoteDeRede pacote) throws IOException {
			Tupla tupla = pacote.obterParametro();
			if (pacote.obterComando() == ComandoDoPacoteDeRede.fechar) {
				throw new EOFException(); // a tarefa de recepção encerra a conexão
			} else if (pacote.obterComando() == ComandoDoPacoteDeRede.instalarTratador) {
				synchronized (Comutador.this) {
					if (!mascaras.contains(tupla)) {
						mascaras.add(tupla);
					}
				}
			} else {
				comutar(this, tupla);
			}
			if (roteador != null) {
				roteador.encaminhar(pacote);
			}
		}

		protected void reportarMorteDeTarefa(Thread tarefa) {
			super.reportarMorteDeTarefa(tarefa);
			remover(this);
		}
	}

}
