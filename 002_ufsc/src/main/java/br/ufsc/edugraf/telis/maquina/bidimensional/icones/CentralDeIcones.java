package br.ufsc.edugraf.telis.maquina.bidimensional.icones;

import br.ufsc.edugraf.telis.maquina.bidimensional.ContextoDeExecucao2d;
import br.ufsc.edugraf.telis.maquina.bidimensional.Mundo2d;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

// a classe que desenha e atualiza os ?cones dos cursores
public class CentralDeIcones
{
        // atributos
    // a refer?ncia para o mundo 2d
    private Mundo2d mundo = null;

        // m?todos
    // construtor da classe
    public CentralDeIcones(Image img, Graphics g, Mundo2d m, ContextoDeExecucao2d contexto)
    {
        // Only the world is kept; the image, graphics and context arguments are not used.
        mundo = m;
    }

    // m?todos chamados aqui por problemas upwards onde a class icone precisa para nao ficar com linguagem especifica
    public void desenharRegiao(Rectangle r)
    {
        mundo.repaint(r);
    }

    // m?todo de reinicializa??o
    public void reiniciar()
    {}

    // m?todos de acesso
    public int obterLarguraDoMundo()
    {
        // Sizes come from the world's real dimensions, so icon areas are in screen pixels, not
        // virtual scale.
        return mundo.dimensoesReais.width;
    }

    public int obterAlturaDoMundo()
    {
        return mundo.dimensoesReais.height;
    }


}
