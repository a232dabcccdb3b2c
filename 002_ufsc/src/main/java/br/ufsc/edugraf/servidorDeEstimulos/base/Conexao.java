package br.ufsc.edugraf.servidorDeEstimulos.base;

import java.io.IOException;
import java.net.Socket;

public abstract class Conexao {
	private TarefaDeRecepcao tarefaDeRecepcao = null;
	private TarefaDeEnvio tarefaDeEnvio = null;
	private FilaDeEnvio filaDeEnvio = new FilaDeEnvio();

	private Socket socket = null;

	public Conexao() {
	}

	public Conexao(Socket conexao) throws IOException {
		inicializarConexao(conexao);
	}

	public boolean estaAtiva() {
		return socket != null;
	}

	public void fechar() throws IOException {
		fecharTarefa(tarefaDeEnvio);
		fecharTarefa(tarefaDeRecepcao);

		if (estaAtiva()) {
			socket.close();
		}

	}

	/**
	 * Método padrão para fechar uma Thread, interrompe esta se estiver rodando (a recepção termina ao fechar o socket).
	 * 
	 * @param tarefa
	 */
	protected void fecharTarefa(Thread tarefa) {
		if (tarefa == null) {
			return;
		}

		if (tarefa.isAlive()) {
			tarefa.interrupt();
		}
	}

	public String toString() {
		return socket.getInetAddress().getHostAddress() + ":" + socket.getPort();
	}

	/**
	 * Prepara a conexao, iniciando as tarefas de recepcao e envio
	 * 
	 * @param conexao
	 * @throws IOException
	 */
	protected void inicializarConexao(Socket conexao) throws IOException {
		fecharTarefa(tarefaDeEnvio);
		fecharTarefa(tarefaDeRecepcao);

		socket = conexao;
		tarefaDeRecepcao = new TarefaDeRecepcao(socket.getInputStream(), this);
		tarefaDeEnvio = new TarefaDeEnvio(socket.getOutputStream(), filaDeEnvio, this);
		tarefaDeRecepcao.start();
		tarefaDeEnvio.start();
	}

	public void enviarPacote(PacoteDeRede pacote) {
		filaDeEnvio.guardarPacote(pacote);
	}

	protected abstract void processarPacote(PacoteDeRede pacoteRecebido) throws IOException;

	/**
	 * Informa que alguma tarefa de IO se mato, sugerindo o corte da conexao
	 * 
	 * @param tarefa
	 */
	protected synchronized void reportarMorteDeTarefa(Thread tarefa) {
		if (tarefaDeRecepcao != null && tarefa != tarefaDeRecepcao)
			tarefaDeRecepcao.interrupt();
		if (tarefaDeEnvio != null && tarefa != tarefaDeEnvio)
			tarefaDeEnvio.interrupt();

		// fecha o socket
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
		}

		socket = null;
	}

	boolean éTarefaDeRecepcaoDaConexao(TarefaDeRecepcao tarefaDeRecepcao) {
		return tarefaDeRecepcao == this.tarefaDeRecepcao;
	}

}
